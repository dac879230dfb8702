// Part of the stand-in for the company backend (stubs/server): vacation requests and their approval (VacationApi).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

final class VacationEndpoints {

    private VacationEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/Vacation/ReadLeaveTypes", r -> leaveTypes(state));
        router.get("api/Vacation/ReadVacationBalance/{vacationId}/{userId}/{vacationTypeId}",
                r -> balance(state, r.pathInt("userId"), r.pathInt("vacationTypeId")));
        router.get("api/Vacation/GetDaysVac", r -> State.workingDays(State.parseDay(r.query("Start_Date")),
                State.parseDay(r.query("End_Date"))).stream().map(LocalDate::toString).collect(Collectors.toList()));
        router.post("api/Vacation/CreateVac", r -> save(state, new State.Vacation(), r.jsonPart(), r.filePart()));
        router.post("api/Vacation/Update", r -> {
            JsonObject json = r.jsonPart();
            return save(state, vacation(state, Json.integer(json, "Vacation_Request_Id", 0)), json, r.filePart());
        });
        router.get("api/Vacation/Get/{Id}/{statusId}", r -> vacations(state, r.pathInt("Id"), r.pathInt("statusId")));
        router.get("api/Vacation/UpdateStatus/{Id}/{statusId}", r -> updateStatus(state, r.pathInt("Id"), r.pathInt("statusId")));
    }

    static State.Vacation vacation(State state, int id) {
        return state.vacations.stream().filter(v -> v.id == id).findFirst()
                .orElseThrow(() -> new Router.NotFound("vacation request " + id));
    }

    /** LeaveType list. */
    static List<Object> leaveTypes(State state) {
        return state.leaveTypes.stream().map(t -> Json.obj("Id", t.id, "Name", t.name, "Days", t.days)).collect(Collectors.toList());
    }

    /** The working days from the start date to the end date. */
    static int days(State.Vacation v) {
        return State.workingDays(State.parseDay(v.startDate), State.parseDay(v.endDate)).size();
    }

    /** VacationBalanceModel: the type's yearly days, the days of the user's approved requests of that type this year, the rest. */
    static Object balance(State state, int userId, int typeId) {
        State.LeaveType type = state.leaveType(typeId);
        int total = type == null ? 0 : type.days;
        int year = LocalDate.now().getYear();
        int consumed = state.vacations.stream()
                .filter(v -> v.userId == userId && v.leaveTypeId != null && v.leaveTypeId == typeId && v.statusId == State.VACATION_COMPLETED)
                .filter(v -> State.parseDay(v.startDate) != null && State.parseDay(v.startDate).getYear() == year)
                .mapToInt(VacationEndpoints::days).sum();
        return Json.obj("Total", total, "Consumed", consumed, "Remaining", total - consumed);
    }

    /** Stores a new (open) request or changes one from the VacationModel JSON part and the optional file; answers its id. */
    static Object save(State state, State.Vacation v, JsonObject json, Router.Part file) {
        if (v.id == 0) {
            v.id = state.newId();
            v.userId = Json.integer(json, "Pre_Sales_User_Id", 0);
            v.statusId = State.VACATION_OPEN;
            v.created = State.now();
            state.vacations.add(v);
        }
        v.leaveTypeId = Json.integer(json, "Leave_Type_Id");
        v.startDate = State.normalizeDay(Json.str(json, "Start_Date"));
        v.endDate = State.normalizeDay(Json.str(json, "End_Date"));
        v.comment = Json.str(json, "Comment");
        if (file != null) {
            v.attachedId = state.keepFile(file);
        }
        return v.id;
    }

    /**
     * VacationModel list: 2 the user's open requests, 3 the user's completed ones (approved or rejected), 4 the open
     * requests of the user's team (awaiting that manager).
     */
    static Object vacations(State state, int userId, int statusId) {
        return state.vacations.stream().filter(v -> statusId == State.VACATION_AWAITING_MANAGER
                        ? v.statusId == State.VACATION_OPEN && state.inTeam(userId, v.userId)
                        : v.userId == userId && (v.statusId == statusId
                        || statusId == State.VACATION_COMPLETED && v.statusId == State.VACATION_REJECTED))
                .map(v -> vacation(state, v)).collect(Collectors.toList());
    }

    /** VacationModel. */
    static Object vacation(State state, State.Vacation v) {
        State.LeaveType type = state.leaveType(v.leaveTypeId);
        return Json.obj("Vacation_Request_Id", v.id, "Vacation_Ref", "VAC-" + v.id,
                "Pre_Sales_Name", state.fullName(v.userId), "Pre_Sales_User_Id", v.userId, "Days", String.valueOf(days(v)),
                "Start_Date", v.startDate, "End_Date", v.endDate, "Creation_Date", v.created, "Comment", v.comment,
                "Vacation_Status_Id", v.statusId, "Vacation_Status_Name", State.vacationStatusName(v.statusId),
                "VacationType", type == null ? null : type.name, "Leave_Type_Id", v.leaveTypeId,
                "LeaveTypes", leaveTypes(state), "AttachedId", v.attachedId, "Attachment_URL", state.fileName(v.attachedId));
    }

    /** The manager's decision (3 approve, 5 reject; 2 opens it again); the owner gets a notification. */
    static Object updateStatus(State state, int id, int statusId) {
        State.Vacation v = vacation(state, id);
        v.statusId = statusId;
        if (statusId == State.VACATION_COMPLETED || statusId == State.VACATION_REJECTED) {
            String word = statusId == State.VACATION_COMPLETED ? "approved" : "rejected";
            state.notifyUser(v.userId, "Vacation " + word, "Your vacation request VAC-" + v.id + " (" + v.startDate
                    + " to " + v.endDate + ") was " + word + ".");
        }
        return Json.obj("IsSuccess", true, "ErrorMessage", "");
    }
}
