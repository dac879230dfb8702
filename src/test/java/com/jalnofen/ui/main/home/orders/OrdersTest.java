/*
 * Tests the orders list, the order request form and the product library. Orders are seeded with
 * the base's order helper and read back with myOrders. Orders made under two users show that the
 * list holds only the signed-in user's orders, and the ID and Name extras narrow it to one
 * account. openFromList goes through the account's list every time, so each step of the change,
 * submit, pend and delete test reopens the order from its stored state.
 */
package com.jalnofen.ui.main.home.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.jalnofen.ApiUtils;
import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.models.PRModel;
import com.jalnofen.ui.main.PRRequestActivity;
import com.jalnofen.ui.main.home.productsLibrary.ProdcutsLibraryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders: the list, the request form with its menu, and the product library, against the stand-in.
 */
public class OrdersTest extends AppTestBase {

    /** The request form selects its product with setSelection(int). */
    @Override
    protected boolean deviceSpinnerSelection() {
        return true;
    }

    /**
     * Waits until the screen has more rows than the position, so the row exists: position 2 needs
     * three rows.
     */
    private View shown(Activity activity, int position) {
        waitUntil(() -> rowCount(activity) > position);
        return row(activity, position);
    }

    /**
     * The list and the form both read the account from the ID and Name extras.
     */
    private Intent forAccount(int id, String name) {
        return new Intent(app, OrderActivity.class).putExtra("ID", id).putExtra("Name", name);
    }

    /** Opens the user's order for Green Pharmacy from the orders list, as the user would. */
    private PRRequestActivity openFromList() {
        // Waits for the product spinner to fill before returning, so the form has its items and
        // the stored selection.
        shown(launch(OrderActivity.class, forAccount(GREEN_PHARMACY, "Green Pharmacy")), 0).performClick();
        PRRequestActivity form = launch(PRRequestActivity.class, nextStartedActivity());
        waitUntil(() -> ((Spinner) form.findViewById(R.id.product_name)).getCount() > 0);
        return form;
    }

    @Test
    public void theListShowsTheUsersOrdersForOneAccountOrAllAndOpensOne() {
        signIn("lina@example.com", "lina1");
        // Another user's order, which must not appear in the second user's list.
        order(BLUE_PHARMACY, PAINAWAY, "3");
        signIn("omar@example.com", "omar1");
        order(GREEN_PHARMACY, PAINAWAY, "10");
        order(FAMILY_POLYCLINIC, COUGHCALM, "4");

        OrderActivity all = launch(OrderActivity.class);
        // Newest first: the Coughcalm order, made last, is row 0 of the two.
        View newest = shown(all, 0);
        assertEquals(2, rowCount(all));
        assertEquals("Coughcalm syrup 100 ml", text(newest, R.id.order_product));
        assertEquals("Quantity: 4", text(newest, R.id.order_quantity));
        assertEquals("New", text(newest, R.id.order_status));
        assertFalse(text(newest, R.id.order_date).isEmpty());
        // The all-accounts list has no menu. The per-account list below offers new_order.
        assertEquals(0, menu(all).size());

        OrderActivity green = launch(OrderActivity.class, forAccount(GREEN_PHARMACY, "Green Pharmacy"));
        shown(green, 0).performClick();
        assertEquals(1, rowCount(green));
        Intent open = nextStartedActivity();
        assertEquals(PRRequestActivity.class.getName(), open.getComponent().getClassName());
        // The click passes the order model as a parcelable under MODEL.
        assertEquals("Painaway 500 mg tablets", ((PRModel) open.getParcelableExtra(PRRequestActivity.MODEL)).getProductName());

        // performIdentifierAction returns true only when the item was handled.
        assertTrue(menu(green).performIdentifierAction(R.id.new_order, 0));
        Intent create = nextStartedActivity();
        assertEquals(PRRequestActivity.class.getName(), create.getComponent().getClassName());
        // The new-order intent carries the account id and name on to the form.
        assertEquals(GREEN_PHARMACY, create.getIntExtra("ID", 0));
        assertEquals("Green Pharmacy", create.getStringExtra("Name"));
    }

    @Test
    public void aNewOrderIsStoredFromTheForm() {
        signIn("omar@example.com", "omar1");
        OrderActivity orders = launch(OrderActivity.class, forAccount(GREEN_PHARMACY, "Green Pharmacy"));
        waitUntil(() -> rowCount(orders) == 0);
        menu(orders).performIdentifierAction(R.id.new_order, 0);
        PRRequestActivity form = launch(PRRequestActivity.class, nextStartedActivity());
        Spinner product = form.findViewById(R.id.product_name);
        // Three products load, and a new order's form has an empty menu.
        waitUntil(() -> product.getCount() == 3);
        assertEquals(0, menu(form).size());

        // Position 1 is stored as COUGHCALM, as checked below.
        product.setSelection(1);
        ((EditText) form.findViewById(R.id.quantity_count)).setText("12");
        ((EditText) form.findViewById(R.id.comment)).setText("Weekly refill");
        form.findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());

        PRModel saved = myOrders().get(0);
        assertEquals(COUGHCALM, (int) saved.getPrItemID());
        assertEquals("12", saved.getQuantity());
        assertEquals("Weekly refill", saved.getPrComment());
        assertEquals(GREEN_PHARMACY, (int) saved.getAccountID());
        assertEquals("New", saved.getStatusName());
    }

    @Test
    public void anEmptyQuantitySendsNothingAndARefusalShowsItsMessage() {
        signIn("omar@example.com", "omar1");
        Intent intent = new Intent(app, PRRequestActivity.class).putExtra("ID", BLUE_PHARMACY).putExtra("Name", "Blue Pharmacy");
        PRRequestActivity form = launch(PRRequestActivity.class, intent);
        waitUntil(() -> ((Spinner) form.findViewById(R.id.product_name)).getCount() > 0);
        EditText quantity = form.findViewById(R.id.quantity_count);

        // An empty quantity sets an error on the field and sends nothing.
        form.findViewById(R.id.submit).performClick();
        assertNotNull(quantity.getError());
        assertTrue(myOrders().isEmpty());

        quantity.setText("5");
        waitUntil(() -> true);
        form.findViewById(R.id.submit).performClick();
        // Blue Pharmacy is not assigned to this user. The server's refusal message shows as a
        // toast, and the form stays open with nothing stored.
        waitUntil(() -> "This account is not assigned to you".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(myOrders().isEmpty());
    }

    @Test
    public void anOrderIsChangedThenSubmittedPendedAndDeletedFromItsMenu() {
        signIn("omar@example.com", "omar1");
        order(GREEN_PHARMACY, PAINAWAY, "10");

        PRRequestActivity form = openFromList();
        EditText quantity = form.findViewById(R.id.quantity_count);
        assertEquals("10", quantity.getText().toString());
        assertEquals("New", text(form, R.id.status));
        // Each status offers a different set of menu items, as the strings for New, Submitted and
        // Pending show.
        assertEquals("00111", offered(menu(form)));
        quantity.setText("20");
        // The menu's Submit shares the button's id: the button is the one in the form.
        ((View) quantity.getParent()).findViewById(R.id.submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        // The form's button updated the stored quantity without changing the order's status.
        assertEquals("20", myOrders().get(0).getQuantity());

        PRRequestActivity again = openFromList();
        // The menu's Submit moves the order to Submitted.
        menu(again).performIdentifierAction(R.id.submit, 0);
        waitUntil(again::isFinishing);
        assertEquals("Submitted", myOrders().get(0).getStatusName());

        PRRequestActivity submitted = openFromList();
        assertEquals("00011", offered(menu(submitted)));
        // From Submitted, the pending item moves the order to Pending.
        menu(submitted).performIdentifierAction(R.id.pending, 0);
        waitUntil(submitted::isFinishing);
        assertEquals("Pending", myOrders().get(0).getStatusName());

        PRRequestActivity pending = openFromList();
        assertEquals("00101", offered(menu(pending)));
        // From Pending, delete removes the order entirely.
        menu(pending).performIdentifierAction(R.id.delete, 0);
        waitUntil(pending::isFinishing);
        assertTrue(myOrders().isEmpty());
    }

    @Test
    public void anUpdateTheServerRefusesShowsItsMessageAndKeepsTheForm() {
        signIn("omar@example.com", "omar1");
        PRModel order = order(GREEN_PHARMACY, PAINAWAY, "10");
        PRRequestActivity form = openFromList();
        // The order is gone at the server when the change is saved: it answers "Unknown order".
        ApiUtils.getPrApi(app).pRDeletePR(order).blockingFirst();
        EditText quantity = form.findViewById(R.id.quantity_count);
        quantity.setText("20");
        ((View) quantity.getParent()).findViewById(R.id.submit).performClick();
        waitUntil(() -> "Unknown order".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The typed quantity is kept, so the user can try again.
        assertEquals("20", quantity.getText().toString());
    }

    @Test
    public void withoutAProductTheFormSaysSoAndASelectionWithoutAViewIsTakenQuietly() {
        signIn("omar@example.com", "omar1");
        Intent intent = new Intent(app, PRRequestActivity.class).putExtra("ID", GREEN_PHARMACY).putExtra("Name", "Green Pharmacy");
        PRRequestActivity form = launch(PRRequestActivity.class, intent);
        Spinner product = form.findViewById(R.id.product_name);
        waitUntil(() -> product.getCount() == 3);
        // A selection reported before the spinner has laid out its item view.
        form.onItemSelected(product, null, 1, 1);
        assertFalse(form.isFinishing());

        // The item list fails to load: a quantity is typed and the form is submitted.
        server.stop();
        // The reset makes the wait see the toast from this launch's failed load.
        ShadowToast.reset();
        PRRequestActivity empty = launch(PRRequestActivity.class, intent);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        ((EditText) empty.findViewById(R.id.quantity_count)).setText("5");
        empty.findViewById(R.id.submit).performClick();
        // With no products loaded, submit refuses with the required_field string and keeps the
        // form open.
        assertEquals(app.getString(R.string.required_field), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void theProductLibraryListsEveryItem() {
        signIn("omar@example.com", "omar1");
        ProdcutsLibraryActivity library = launch(ProdcutsLibraryActivity.class);
        // shown(library, 2) waits for the third row before reading it.
        assertEquals("Painaway 500 mg tablets", text(shown(library, 0), R.id.name));
        assertEquals("Skinsoft cream 50 g", text(shown(library, 2), R.id.name));
        assertEquals(3, rowCount(library));
    }
}
