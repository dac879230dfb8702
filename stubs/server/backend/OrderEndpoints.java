// Part of the stand-in for the company backend (stubs/server): orders and their approval (PrApi).
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/PR/Get/{UserID}/{statusId}/{AccountID}",
                r -> orders(state, r.pathInt("UserID"), r.pathInt("statusId"), r.pathInt("AccountID")));
        router.post("api/PR/CreatePR", r -> create(state, r.json()));
        router.post("api/PR/UpdatePR", r -> update(state, r.json()));
        router.post("api/PR/Submit", r -> change(state, r.json(), (o, body) -> {
            o.statusId = State.ORDER_SUBMITTED;
            o.submitted = State.now();
        }));
        router.post("api/PR/Pending", r -> change(state, r.json(), (o, body) -> o.statusId = State.ORDER_PENDING));
        router.post("api/PR/DeletePR", r -> change(state, r.json(), (o, body) -> state.orders.remove(o)));
        router.post("api/PR/ApprovePR", r -> change(state, r.json(), (o, body) -> decide(state, o,
                Json.integer(body, "ApprovalManager"), State.ORDER_APPROVED)));
        router.post("api/PR/RejectPR", r -> change(state, r.json(), (o, body) -> decide(state, o, null, State.ORDER_REJECTED)));
    }

    /**
     * PRModel list, newest first: with status 0 the user's orders, with 2 the submitted orders of the user's team
     * (awaiting that manager), else the user's orders in that status; for one account, or all with AccountID 0.
     */
    static Object orders(State state, int userId, int statusId, int accountId) {
        return state.orders.stream()
                .filter(o -> statusId == State.ORDER_QUERY_ALL ? o.userId == userId
                        : statusId == State.ORDER_QUERY_AWAITING_MANAGER ? o.statusId == State.ORDER_SUBMITTED && state.inTeam(userId, o.userId)
                        : o.userId == userId && o.statusId == statusId)
                .filter(o -> accountId == 0 || o.accountId == accountId)
                .sorted(Comparator.comparingInt((State.Order o) -> o.id).reversed())
                .map(o -> order(state, o)).collect(Collectors.toList());
    }

    /** PRModel. */
    static Object order(State state, State.Order o) {
        State.Account account = state.account(o.accountId);
        return Json.obj("PR_ID", o.id, "PR_Ref", "PR-" + o.id, "UserName", state.username(o.userId),
                "Status_ID", o.statusId, "Status_Name", State.orderStatusName(o.statusId), "Quantity", o.quantity,
                "PR_Item_ID", o.itemId, "Product_Name", State.nameOf(state.items, o.itemId),
                "Account_ID", o.accountId, "Account_Name", account == null ? null : account.name,
                "Creator_ID", String.valueOf(o.userId), "Manager_Name", state.fullName(o.approvalManager),
                "Creation_Date", o.created, "Updated_Date", o.updated, "Submition_Date", o.submitted,
                "Approval_Date", o.approved, "Accept_Reject_Date", o.acceptRejectDate,
                "AcceptRejectName", state.fullName(o.acceptRejectBy), "PR_Comment", o.comment,
                "ApprovalManager", o.approvalManager);
    }

    /** Stores a new order; answers "" (or the refusal: the account is not one of the creator's). */
    static Object create(State state, JsonObject body) {
        State.Order o = new State.Order();
        o.userId = Json.integer(body, "Creator_ID", 0);
        o.accountId = Json.integer(body, "Account_ID", 0);
        if (state.accountsOf(o.userId).stream().noneMatch(a -> a.id == o.accountId)) {
            return "This account is not assigned to you";
        }
        o.id = state.newId();
        o.statusId = State.ORDER_NEW;
        o.created = State.now();
        fill(o, body);
        state.orders.add(o);
        return "";
    }

    /** Changes the order of PR_ID (product, quantity, comment; the account when one is sent); answers "". */
    static Object update(State state, JsonObject body) {
        State.Order o = find(state, body);
        if (o == null) {
            return "Unknown order";
        }
        int accountId = Json.integer(body, "Account_ID", 0);
        if (accountId != 0) {
            o.accountId = accountId;
        }
        o.updated = State.now();
        fill(o, body);
        return "";
    }

    private static void fill(State.Order o, JsonObject body) {
        o.itemId = Json.integer(body, "PR_Item_ID");
        o.quantity = Json.str(body, "Quantity");
        o.comment = Json.str(body, "PR_Comment");
    }

    private static State.Order find(State state, JsonObject body) {
        Integer id = Json.integer(body, "PR_ID");
        return state.orders.stream().filter(o -> id != null && o.id == id).findFirst().orElse(null);
    }

    /** Applies the change to the order of PR_ID; answers its id (0 when unknown). */
    private static Object change(State state, JsonObject body, BiConsumer<State.Order, JsonObject> change) {
        State.Order o = find(state, body);
        if (o == null) {
            return 0;
        }
        change.accept(o, body);
        return o.id;
    }

    /** Approval or rejection by the manager (the one sent, else the owner's), with a notification for the owner. */
    private static void decide(State state, State.Order o, Integer managerId, int status) {
        State.User owner = state.user(o.userId);
        Integer by = managerId != null ? managerId : owner == null ? null : owner.managerId;
        o.statusId = status;
        o.acceptRejectDate = State.now();
        o.acceptRejectBy = by;
        if (status == State.ORDER_APPROVED) {
            o.approvalManager = by;
            o.approved = o.acceptRejectDate;
        }
        String word = status == State.ORDER_APPROVED ? "approved" : "rejected";
        state.notifyUser(o.userId, "Order " + word, "Your order PR-" + o.id + " (" + State.nameOf(state.items, o.itemId)
                + ") was " + word + " by " + state.fullName(by) + ".");
    }
}
