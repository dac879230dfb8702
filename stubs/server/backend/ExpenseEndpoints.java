// Part of the stand-in for the company backend (stubs/server): expense requests, sub-expenses and their approval (ExpenseApi).
package backend;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

final class ExpenseEndpoints {

    private ExpenseEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/Expense/Get/{Id}/{statusId}", r -> expenses(state, r.pathInt("Id"), r.pathInt("statusId")));
        router.post("api/Expense/Create", r -> create(state, r.json()));
        router.get("api/Expense/GetDetails/{Id}", r -> details(state, expense(state, r.pathInt("Id"))));
        router.post("api/Expense/CreateSubExp", r -> saveSub(state, new State.SubExpense(), r.jsonPart(), r.filePart()));
        router.post("api/Expense/UpdateSub", r -> {
            JsonObject json = r.jsonPart();
            return saveSub(state, sub(state, Json.integer(json, "Sub_Exp_Id", 0)), json, r.filePart());
        });
        router.get("api/Expense/DeleteSub/{Id}", r -> {
            state.subExpenses.remove(sub(state, r.pathInt("Id")));
            return Json.obj("IsSuccess", true, "ErrorMessage", "");
        });
        router.get("api/Expense/Delete/{Id}", r -> {
            State.Expense e = expense(state, r.pathInt("Id"));
            state.subExpenses.removeIf(s -> s.expenseId == e.id);
            state.expenses.remove(e);
            return Json.obj("IsSuccess", true, "ErrorMessage", "");
        });
        router.get("api/Expense/UpdateStatus/{Id}/{statusId}", r -> updateStatus(state, r.pathInt("Id"), r.pathInt("statusId")));
    }

    static State.Expense expense(State state, int id) {
        return state.expenses.stream().filter(e -> e.id == id).findFirst()
                .orElseThrow(() -> new Router.NotFound("expense request " + id));
    }

    static State.SubExpense sub(State state, int id) {
        return state.subExpenses.stream().filter(s -> s.id == id).findFirst()
                .orElseThrow(() -> new Router.NotFound("sub-expense " + id));
    }

    /** The sum of the request's sub-expenses. */
    static double cost(State state, State.Expense e) {
        return state.subExpenses.stream().filter(s -> s.expenseId == e.id).mapToDouble(s -> s.amount).sum();
    }

    /** ExpenseListModel: with 4 the submitted requests of the user's team (awaiting that manager), else the user's in that status (3 also the rejected ones); and the currencies. */
    static Object expenses(State state, int userId, int statusId) {
        return Json.obj("Expenses", state.expenses.stream().filter(e -> statusId == State.EXPENSE_AWAITING_MANAGER
                        ? e.statusId == State.EXPENSE_SUBMITTED && state.inTeam(userId, e.userId)
                        : e.userId == userId && (e.statusId == statusId
                        || statusId == State.EXPENSE_APPROVED && e.statusId == State.EXPENSE_REJECTED))
                        .map(e -> expense(state, e)).collect(Collectors.toList()),
                "Currencies", AccEndpoints.keyValues(state.currencies));
    }

    /** ExpenseModel. */
    static Object expense(State state, State.Expense e) {
        return Json.obj("Expense_Request_Id", e.id, "Expense_Ref", "EXP-" + e.id, "Pre_Sales_Name", state.fullName(e.userId),
                "Pre_Sales_User_Id", e.userId, "Exp_Title", e.title, "Currency_Id", e.currencyId,
                "Expense_Status_Id", e.statusId, "Expense_Status_Name", State.expenseStatusName(e.statusId),
                "Currency_Name", State.nameOf(state.currencies, e.currencyId), "Cost", cost(state, e));
    }

    /** Stores a new open request; ResultMessage with its id in Data. */
    static Object create(State state, JsonObject body) {
        State.Expense e = new State.Expense();
        e.id = state.newId();
        e.userId = Json.integer(body, "Pre_Sales_User_Id", 0);
        e.currencyId = Json.integer(body, "Currency_Id");
        e.title = Json.str(body, "Exp_Title");
        e.statusId = State.EXPENSE_OPEN;
        state.expenses.add(e);
        return Json.obj("IsSuccess", true, "ErrorMessage", "", "Data", e.id);
    }

    /** ExpenseDetailsModel: the request, its sub-expenses, the currencies, cities and expense types. */
    static Object details(State state, State.Expense e) {
        return Json.obj("expense", expense(state, e),
                "SubExpenses", state.subExpenses.stream().filter(s -> s.expenseId == e.id).map(s -> Json.obj(
                        "Sub_Exp_Id", s.id, "Main_Expense_Request_Id", s.expenseId,
                        "Expense_Type", State.nameOf(state.expenseTypes, s.typeId), "Expense_Type_Id", s.typeId,
                        "Expense_Date", s.date, "City_Id", s.cityId, "CityName", State.nameOf(state.cities, s.cityId),
                        "Exp_Title", s.title, "Amount", s.amount, "Currency_Id", s.currencyId,
                        "Currency_Rate", s.currencyRate, "Initial_Amount", s.initialAmount,
                        "AttachedFileId", s.attachedFileId, "Attachment_URL", state.fileName(s.attachedFileId))).collect(Collectors.toList()),
                "Currencies", AccEndpoints.keyValues(state.currencies),
                "Citeis", AccEndpoints.keyValues(state.cities),
                "ExpTypes", AccEndpoints.keyValues(state.expenseTypes));
    }

    /** Stores a new sub-expense or changes one from the SubExpenseModel JSON part and the optional receipt file. */
    static Object saveSub(State state, State.SubExpense s, JsonObject json, Router.Part file) {
        if (s.id == 0) {
            s.id = state.newId();
            s.expenseId = expense(state, Json.integer(json, "Main_Expense_Request_Id", 0)).id;
            state.subExpenses.add(s);
        }
        s.typeId = Json.integer(json, "Expense_Type_Id");
        s.cityId = Json.integer(json, "City_Id");
        s.currencyId = Json.integer(json, "Currency_Id");
        s.date = Json.str(json, "Expense_Date");
        s.title = Json.str(json, "Exp_Title");
        Double amount = Json.decimal(json, "Amount");
        s.amount = amount == null ? 0 : amount;
        s.currencyRate = Json.decimal(json, "Currency_Rate");
        s.initialAmount = Json.decimal(json, "Initial_Amount");
        if (file != null) {
            s.attachedFileId = state.keepFile(file);
        }
        return Json.obj("IsSuccess", true, "ErrorMessage", "", "Data", s.id);
    }

    /** 2 submits; 3 approves and 5 rejects (the owner gets a notification). */
    static Object updateStatus(State state, int id, int statusId) {
        State.Expense e = expense(state, id);
        e.statusId = statusId;
        if (statusId == State.EXPENSE_APPROVED || statusId == State.EXPENSE_REJECTED) {
            String word = statusId == State.EXPENSE_APPROVED ? "approved" : "rejected";
            state.notifyUser(e.userId, "Expense " + word, "Your expense request EXP-" + e.id + " (" + e.title + ") was " + word + ".");
        }
        return Json.obj("IsSuccess", true, "ErrorMessage", "");
    }
}
