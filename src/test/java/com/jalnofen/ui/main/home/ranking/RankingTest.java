package com.jalnofen.ui.main.home.ranking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.VisitNoStockModel;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The ranking of the month's visits, sorted by the header tapped.
 */
public class RankingTest extends AppTestBase {

    /** Records doctor visits today through the app's own API, as CreateVisitActivity sends them. */
    private void recordVisits(int count, int userId, int accountId, int doctorId) {
        for (int i = 0; i < count; i++) {
            ApiUtils.getVisitApi(app).visitCreateNoStock(new VisitNoStockModel().preSalesUserId(userId)
                    .accountId(accountId).visitedDocId(doctorId)
                    .visitDate(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).visitTime("10:00")).blockingFirst();
        }
    }

    private static String row(RecyclerView list, int row) {
        int[] ids = {R.id.number, R.id.name, R.id.visits, R.id.percentage};
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) list.getChildAt(row).findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void eachUsersVisitsAndPercentageAreRankedByTheHeaderTapped() {
        signIn("omar@example.com", "omar1");
        // Omar: 9 visits of a target of 8; Lina: fewer visits, 8 of 7, a higher share.
        recordVisits(9, 2, 101, 401);
        recordVisits(8, 3, 102, 403);
        RankingDashBoardActivity ranking = launch(RankingDashBoardActivity.class);
        // Taps before the answer has come find nothing to sort.
        ranking.findViewById(R.id.percentage).performClick();
        ranking.findViewById(R.id.visits).performClick();

        RecyclerView list = ranking.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("1 omar 9/112.5 112.5%", row(list, 0));
        assertEquals("2 lina 8/114.29 114.29%", row(list, 1));

        ranking.findViewById(R.id.percentage).performClick();
        waitUntil(() -> row(list, 0).startsWith("1 lina"));
        assertEquals("2 omar 9/112.5 112.5%", row(list, 1));

        ranking.findViewById(R.id.visits).performClick();
        waitUntil(() -> row(list, 0).startsWith("1 omar"));
        assertEquals("2 lina 8/114.29 114.29%", row(list, 1));
    }
}
