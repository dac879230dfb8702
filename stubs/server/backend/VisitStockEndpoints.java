// Part of the stand-in for the company backend (stubs/server): stock visits at pharmacies and an account's stock
// (VisitStockApi, VisitApi.GetVisitStockInfo, AccApi.getLastOnShelf and getViewStock).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

final class VisitStockEndpoints {

    private VisitStockEndpoints() {
    }

    static void register(Router router, State state) {
        router.post("api/VisitStock/CreateVisit", r -> createVisit(state, r.json()));
        router.get("api/VisitStock/ReadLastOnShelfCount/{Account_Id}/{Item_Id}",
                r -> latest(state, r.pathInt("Account_Id"), r.pathInt("Item_Id")).map(v -> v.onShelfCount).orElse(0));
        router.get("api/VisitStock/GetVisitStockInfo/{stockId}/{accountId}", r -> visitInfo(state, r.pathInt("stockId")));
        router.get("api/Acc/ViewStock/{accountId}", r -> viewStock(state, r.pathInt("accountId")));
    }

    /** The last stock visit (by visit date, then by when it was recorded) of that item at that account. */
    static Optional<State.StockVisit> latest(State state, int accountId, int itemId) {
        return state.stockVisits.stream().filter(v -> v.accountId == accountId && v.itemId == itemId)
                .max(Comparator.comparing((State.StockVisit v) -> State.parseDay(v.date),
                        Comparator.nullsFirst(Comparator.naturalOrder())).thenComparingInt(v -> v.id));
    }

    /**
     * Records a stock visit (ResultMessage with its id); refused when the account is not one of the user's. It
     * completes the plan of Plan_Visit_Id, or else the user's open plan of that account on the visit's date (the
     * app's stock visit form sends no Plan_Visit_Id: its "IDd" extra only loads a recorded visit).
     */
    static Object createVisit(State state, JsonObject body) {
        State.StockVisit v = new State.StockVisit();
        v.userId = Json.integer(body, "Pre_Sales_User_Id", 0);
        v.accountId = Json.integer(body, "Account_Id", 0);
        if (state.accountsOf(v.userId).stream().noneMatch(a -> a.id == v.accountId)) {
            return Json.obj("IsSuccess", false, "ErrorMessage", "This account is not assigned to you");
        }
        v.id = state.newId();
        v.itemId = Json.integer(body, "Item_Id", 0);
        v.planId = Json.integer(body, "Plan_Visit_Id");
        v.feedbackId = Json.integer(body, "Feedback_Id");
        v.statusId = Json.integer(body, "Visit_Status_Id");
        v.date = State.normalizeDay(Json.str(body, "Visit_Date"));
        v.receivedOrderDate = State.normalizeDay(Json.str(body, "Received_Order_Date"));
        v.receivedCount = Json.integer(body, "Received_Order_Count", 0);
        v.returnedCount = Json.integer(body, "Returned_Count", 0);
        v.lastOnShelfCount = Json.integer(body, "On_Shelf_Last_Count", 0);
        v.onShelfCount = Json.integer(body, "On_Shelf_Current_Count", 0);
        v.consumedCount = Json.integer(body, "Consumption_Count", 0);
        v.comment = Json.str(body, "Comment");
        v.docComment = Json.str(body, "doc_comment");
        v.location = Json.str(body, "Location");
        state.stockVisits.add(v);
        state.plans.stream().filter(p -> p.visitId == null && p.userId == v.userId)
                .filter(p -> v.planId != null ? p.id == v.planId : p.accountId == v.accountId && Objects.equals(p.date, v.date))
                .findFirst().ifPresent(p -> {
                    p.visitId = v.id;
                    v.planId = p.id;
                });
        return Json.obj("IsSuccess", true, "ErrorMessage", "", "Data", v.id);
    }

    /** CreateVisitStockListModel: the stock visit of that id (or of the plan of that id), its user's accounts, the items. */
    static Object visitInfo(State state, int id) {
        State.StockVisit v = state.stockVisit(id);
        State.Plan plan = state.plan(id);
        if (v == null && plan != null) {
            v = state.stockVisit(plan.visitId);
        }
        if (v == null) {
            throw new Router.NotFound("stock visit " + id);
        }
        Object visit = Json.obj("Visit_Date", v.date, "Received_Order_Count", v.receivedCount,
                "Returned_Count", v.returnedCount, "On_Shelf_Last_Count", v.lastOnShelfCount,
                "On_Shelf_Current_Count", v.onShelfCount, "Consumption_Count", v.consumedCount,
                "Received_Order_Date", v.receivedOrderDate, "doc_comment", v.docComment, "Pre_Sales_User_Id", v.userId,
                "Account_Id", v.accountId, "Item_Id", v.itemId, "Plan_Visit_Id", v.planId, "Visit_Status_Id", v.statusId,
                "Comment", v.comment, "Location", v.location, "Feedback_Id", v.feedbackId);
        return Json.obj("CreateVisit", visit, "Accounts", AccEndpoints.accounts(state, state.accountsOf(v.userId)),
                "Items", CatalogEndpoints.items(state));
    }

    /** ViewStockModel per item stocked at the account: the counts of that item's latest stock visit there. */
    static Object viewStock(State state, int accountId) {
        return state.items.stream().map(item -> latest(state, accountId, item.id).map(v -> Json.obj(
                "Item_Id", item.id, "Item_Name", item.name, "In_Count", v.receivedCount, "Current_Count", v.onShelfCount,
                "Returned_Count", v.returnedCount, "Consumed_Count", v.consumedCount)))
                .flatMap(Optional::stream).collect(Collectors.toList());
    }
}
