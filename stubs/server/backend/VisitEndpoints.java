// Part of the stand-in for the company backend (stubs/server): visit plans, doctor visits and my visits (VisitApi).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class VisitEndpoints {

    private VisitEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/Visit/Get/{Id}/{statusId}", r -> plans(state, r.pathInt("Id"), r.pathInt("statusId")));
        router.post("api/Visit/Plan", r -> plan(state, r.json()));
        router.get("api/Visit/GetMyVisits/{Id}/{statusId}", r -> myVisits(state, r.pathInt("Id"), r.pathInt("statusId")));
        router.get("api/Visit/GetVisitNoStockInfo/{userId}/{Id}/{accountId}",
                r -> visitInfo(state, r.pathInt("userId"), r.pathInt("Id")));
        router.post("api/Visit/CreateNoStock", r -> createVisit(state, r.json()));
    }

    /** -1 overdue (more than three days past, not visited), 1 planned (not visited, not overdue), 2 visited. */
    static int status(State.Plan plan) {
        if (plan.visitId != null) {
            return State.PLAN_COMPLETED;
        }
        LocalDate date = State.parseDay(plan.date);
        return date != null && date.isBefore(LocalDate.now().minusDays(State.PLAN_OVERDUE_AFTER_DAYS))
                ? State.PLAN_OVERDUE : State.PLAN_PLANNED;
    }

    private static Comparator<String> byDay() {
        return Comparator.comparing(State::parseDay, Comparator.nullsLast(Comparator.naturalOrder()));
    }

    /** PlanVisitListModel: the user's plans in that status, the user's accounts, the account types. */
    static Object plans(State state, int userId, int statusId) {
        List<Object> visits = state.plans.stream().filter(p -> p.userId == userId && status(p) == statusId)
                .sorted(Comparator.comparing(p -> p.date, byDay()))
                .map(p -> plan(state, p)).collect(Collectors.toList());
        return planList(state, userId, visits);
    }

    private static Object planList(State state, int userId, List<Object> visits) {
        return Json.obj("Visits", visits, "Accounts", AccEndpoints.accounts(state, state.accountsOf(userId)),
                "AccountTypes", AccEndpoints.keyValues(state.accountTypes));
    }

    /** PlanVisitModel of a plan; Visit_ID is the visit that completed it. */
    static Map<String, Object> plan(State state, State.Plan p) {
        Map<String, Object> json = row(state, p.accountId, p.doctorId, p.date);
        json.put("Plan_Visit_Id", p.id);
        json.put("Pre_Sales_User_Id", p.userId);
        json.put("Comment", p.comment);
        json.put("Visit_Status_Id", status(p));
        json.put("Visit_ID", p.visitId);
        return json;
    }

    private static Map<String, Object> row(State state, int accountId, Integer doctorId, String date) {
        State.Account account = state.account(accountId);
        State.Doctor doctor = state.doctor(doctorId);
        return Json.obj("Account_Id", accountId, "Account_Name", account == null ? null : account.name,
                "Account_Type_Id", account == null ? null : account.typeId,
                "Account_Type_Name", account == null ? null : State.nameOf(state.accountTypes, account.typeId),
                "Doc_Id", doctorId, "Doctor_Name", doctor == null ? null : doctor.name, "Select_Date", date);
    }

    /** Stores a new plan, or changes the plan of Plan_Visit_Id; answers ResultMessage with the plan id. */
    static Object plan(State state, JsonObject body) {
        Integer id = Json.integer(body, "Plan_Visit_Id");
        State.Plan plan = id == null ? null : state.plan(id);
        if (plan == null) {
            plan = new State.Plan();
            plan.id = state.newId();
            state.plans.add(plan);
        }
        plan.userId = Json.integer(body, "Pre_Sales_User_Id", 0);
        plan.accountId = Json.integer(body, "Account_Id", 0);
        plan.doctorId = Json.integer(body, "Doc_Id");
        plan.date = State.normalizeDay(Json.str(body, "Select_Date"));
        plan.comment = Json.str(body, "Comment");
        return Json.obj("IsSuccess", true, "ErrorMessage", "", "Data", plan.id);
    }

    /**
     * PlanVisitListModel of the user's recorded visits: 1 doctor visits, 2 stock visits, newest first. Each row's
     * Plan_Visit_Id and Visit_ID are the visit's own id, which Hospital_visit_Adapter opens it with.
     */
    static Object myVisits(State state, int userId, int statusId) {
        List<Map<String, Object>> rows;
        if (statusId == State.MY_VISITS_STOCK) {
            rows = state.stockVisits.stream().filter(v -> v.userId == userId).map(v -> {
                Map<String, Object> json = row(state, v.accountId, null, v.date);
                json.put("Plan_Visit_Id", v.id);
                json.put("Visit_ID", v.id);
                json.put("Comment", v.comment);
                return json;
            }).collect(Collectors.toList());
        } else {
            rows = state.doctorVisits.stream().filter(v -> v.userId == userId).map(v -> {
                Map<String, Object> json = row(state, v.accountId, v.doctorId, v.date);
                json.put("Plan_Visit_Id", v.id);
                json.put("Visit_ID", v.id);
                json.put("Comment", v.objectives);
                return json;
            }).collect(Collectors.toList());
        }
        rows.forEach(json -> {
            json.put("Pre_Sales_User_Id", userId);
            json.put("Visit_Status_Id", State.PLAN_COMPLETED);
        });
        rows.sort(Comparator.comparing((Map<String, Object> json) -> (String) json.get("Select_Date"), byDay()).reversed());
        return planList(state, userId, List.copyOf(rows));
    }

    /**
     * VisitNoStockInfoModel: the visit of that id (a visit, or the visit or draft of a plan; none for 0), the doctors
     * of the accounts of the visit's user (the asking user when there is no visit) and the other users as companions.
     */
    static Object visitInfo(State state, int userId, int id) {
        Map<String, Object> visit = null;
        int ownerId = userId;
        State.DoctorVisit v = state.doctorVisit(id);
        State.Plan p = state.plan(id);
        if (v == null && p != null && p.visitId != null) {
            v = state.doctorVisit(p.visitId);
        }
        if (v != null) {
            ownerId = v.userId;
            visit = visit(state, v);
        } else if (p != null) {
            ownerId = p.userId;
            State.Account account = state.account(p.accountId);
            visit = Json.obj("Double_Visit", false, "Visit_Date", p.date, "Account_Id", p.accountId,
                    "Account_Name", account == null ? null : account.name, "Visited_Doc_Id", p.doctorId,
                    "Plan_Visit_Id", p.id, "Pre_Sales_User_Id", p.userId);
        }
        int owner = ownerId;
        List<Object> doctors = state.doctorsOf(owner).stream().map(d -> Json.obj("Doc_Id", d.id, "Doc_Name", d.name,
                "Account_Id", d.accountId, "Specialty", d.specialty, "Doc_Class", d.docClass)).collect(Collectors.toList());
        List<Object> companions = state.users.stream().filter(u -> u.id != owner)
                .map(u -> Json.obj("Id", u.id, "Name", u.fullName)).collect(Collectors.toList());
        return Json.obj("Visit", visit, "Doctors", doctors, "Companions", companions);
    }

    /** VisitNoStockModel. */
    static Map<String, Object> visit(State state, State.DoctorVisit v) {
        State.Account account = state.account(v.accountId);
        return Json.obj("Id", v.id, "Double_Visit", v.doubleVisit, "Visit_Date", v.date, "Visit_Time", v.time,
                "Account_Id", v.accountId, "Account_Name", account == null ? null : account.name,
                "Account_Type_Name", account == null ? null : State.nameOf(state.accountTypes, account.typeId),
                "Comments", v.comments, "Objectives", v.objectives, "Doctor_Comment", v.doctorComment,
                "Visited_Doc_Id", v.doctorId, "Plan_Visit_Id", v.planId, "Pre_Sales_User_Id", v.userId,
                "Companion_Id", v.companionId, "Location", v.location);
    }

    /** Records a doctor visit; a visit made from a plan (Plan_Visit_Id) completes that plan. */
    static Object createVisit(State state, JsonObject body) {
        State.DoctorVisit v = new State.DoctorVisit();
        v.id = state.newId();
        v.userId = Json.integer(body, "Pre_Sales_User_Id", 0);
        v.accountId = Json.integer(body, "Account_Id", 0);
        v.doctorId = Json.integer(body, "Visited_Doc_Id");
        Integer planId = Json.integer(body, "Plan_Visit_Id");
        v.doubleVisit = Json.bool(body, "Double_Visit");
        v.companionId = Json.integer(body, "Companion_Id");
        v.date = State.normalizeDay(Json.str(body, "Visit_Date"));
        v.time = Json.str(body, "Visit_Time");
        v.objectives = Json.str(body, "Objectives");
        v.comments = Json.str(body, "Comments");
        v.doctorComment = Json.str(body, "Doctor_Comment");
        v.location = Json.str(body, "Location");
        State.Plan plan = planId == null ? null : state.plan(planId);
        if (plan != null) {
            v.planId = plan.id;
            plan.visitId = v.id;
        }
        state.doctorVisits.add(v);
        return Json.obj("IsSuccess", true, "ErrorMessage", "", "Data", v.id);
    }
}
