/*
 * Checks MainActivity's bottom navigation for a rep and for a manager, the screens it starts from
 * its trophy item and from its "type" extra, sign-out from the Profile tab, and the notification
 * posted by the messaging service. Each test signs in through the test base before launching,
 * except the push test, which calls the service directly. Started screens are read with
 * nextStartedActivity, which these tests expect to answer null when nothing new was started.
 */
package com.jalnofen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.ui.SplashActivity;
import com.jalnofen.ui.main.home.HomeFragment;
import com.jalnofen.ui.main.home.notification.NotificationsActivity;
import com.jalnofen.ui.main.home.profile.ProfileFragment;
import com.jalnofen.ui.main.home.ranking.RankingDashBoardActivity;
import com.jalnofen.ui.main.team.TeamFragment;
import com.jalnofen.utils.MyFirebaseInstanceIDService;
import com.jalnofen.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * The main screen's tabs, its ways to other screens, sign-out and the push notification.
 */
public class MainTest extends AppTestBase {

    /**
     * Joins the menu titles in child order with spaces, e.g. "Home KPI Profile", taking the
     * navigation's child count as the number of items.
     */
    private String titles(BottomNavigation navigation) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < navigation.getChildCount(); i++)
            titles.append(navigation.getMenuItemTitle(i)).append(' ');
        return titles.toString().trim();
    }

    @Test
    public void aRepHasHomeKpiAndProfileAndATabTapShowsItsFragment() {
        signIn("omar@example.com", "omar1");
        MainActivity main = launch(MainActivity.class);
        BottomNavigation navigation = main.findViewById(R.id.navigation);
        // A rep gets three tabs, so Profile is child 2 and KPI child 1; Home is shown first.
        assertEquals("Home KPI Profile", titles(navigation));
        assertTrue(shownFragment(main) instanceof HomeFragment);

        navigation.getChildAt(2).performClick();
        assertTrue(shownFragment(main) instanceof ProfileFragment);
        navigation.getChildAt(1).performClick();
        assertTrue(shownFragment(main) instanceof KpiFragment);
    }

    @Test
    public void aManagerAlsoHasApprovalAndTeam() {
        signIn("manager@example.com", "manager1");
        MainActivity main = launch(MainActivity.class);
        BottomNavigation navigation = main.findViewById(R.id.navigation);
        // With five tabs the indices shift: child 2 is Team here, not Profile.
        assertEquals("Home Approval Team KPI Profile", titles(navigation));
        navigation.getChildAt(2).performClick();
        assertTrue(shownFragment(main) instanceof TeamFragment);
    }

    @Test
    public void theTrophyAndTheTypeExtraOpenRankingOrNotifications() {
        signIn("omar@example.com", "omar1");
        MainActivity main = launch(MainActivity.class);
        // Launching without an extra starts nothing, so the next intent read is the trophy's.
        assertNull(nextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.trophy);
        assertEquals(RankingDashBoardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // A type of 1 opens the ranking on launch, the same screen the trophy opens.
        launch(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", 1));
        assertEquals(RankingDashBoardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        ActivityController<MainActivity> fromPush =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", 7)).setup();
        assertEquals(NotificationsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Turning the device opens nothing more: the screen was asked for once.
        fromPush.recreate();
        assertNull(nextStartedActivity());
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToTheSignInForm() {
        signIn("omar@example.com", "omar1");
        MainActivity main = launch(MainActivity.class);
        BottomNavigation navigation = main.findViewById(R.id.navigation);
        navigation.getChildAt(2).performClick();
        ProfileFragment profile = (ProfileFragment) shownFragment(main);
        profile.getView().findViewById(R.id.logout).performClick();
        // Sign-out does not finish at once, so the test waits until the session is null before
        // reading the started intent.
        waitUntil(() -> Session.getInstance(app).getSession() == null);
        Intent splash = nextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // CLEAR_TASK drops the main screen from the task, so back does not return to it after
        // sign-out.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // With the session cleared, the splash screen shows the sign-in form.
        assertTrue(launch(SplashActivity.class).findViewById(R.id.sign_in) != null);
    }

    @Test
    public void aPushPostsANotificationThatOpensTheLauncherWithItsType() {
        Bundle data = new Bundle();
        // The gcm.n.* keys form the notification part that RemoteMessage reads; "Type" is a data
        // entry that reaches the tap intent as an int.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Order approved");
        data.putString("gcm.n.body", "Your order was approved");
        data.putString("Type", "2");
        // setupService creates the service with its context, as the system would, before the
        // message is handed over.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // get(0) expects the service to have posted a notification; an empty list throws
        // IndexOutOfBoundsException here.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("channel-01", notification.getChannelId());
        assertEquals("Order approved", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap goes to the splash screen, not MainActivity, and the string "2" arrives as the
        // int 2.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2, tap.getIntExtra("type", 0));
        // Exactly one channel exists after the message.
        assertEquals(1, manager.getNotificationChannels().size());
    }
}
