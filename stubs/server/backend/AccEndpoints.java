// Part of the stand-in for the company backend (stubs/server): accounts, doctors and the team (AccApi).
package backend;

import java.util.List;
import java.util.stream.Collectors;

final class AccEndpoints {

    private AccEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/Acc/GetAllAccounts", r -> allAccounts(state, r.queryInt("UserID"), r.queryInt("typeId")));
        router.get("api/Acc/DoctorsAssign/{UserID}", r -> doctors(state, state.doctorsOf(r.pathInt("UserID"))));
        router.get("api/Acc/DoctorsAssign/{ACCOUNT_ID}/{UserID}", r -> {
            int accountId = r.pathInt("ACCOUNT_ID");
            return doctors(state, state.doctorsOf(r.pathInt("UserID")).stream()
                    .filter(d -> d.accountId == accountId).collect(Collectors.toList()));
        });
        router.get("api/Acc/TeamManager/{UserID}", r -> team(state, r.pathInt("UserID")));
    }

    /** AccountListModel: that type's accounts of the user, all the user's accounts, the account types. */
    static Object allAccounts(State state, int userId, Integer typeId) {
        List<State.Account> mine = state.accountsOf(userId);
        return Json.obj(
                "Accountslst", accounts(state, mine.stream().filter(a -> typeId != null && a.typeId == typeId).collect(Collectors.toList())),
                "Accounts", accounts(state, mine),
                "AccountTypes", keyValues(state.accountTypes));
    }

    static List<Object> accounts(State state, List<State.Account> list) {
        return list.stream().map(a -> account(state, a)).collect(Collectors.toList());
    }

    /** AccountModel. */
    static Object account(State state, State.Account a) {
        return Json.obj("AccountId", a.id, "AccountName", a.name, "AccountTypeId", a.typeId,
                "AccountTypeName", State.nameOf(state.accountTypes, a.typeId), "ContactName", a.contactName,
                "ContactEmail", a.contactEmail, "MobileNumber", a.mobile, "Location", a.location);
    }

    /** KeyValueModel list. */
    static List<Object> keyValues(List<State.KeyValue> list) {
        return list.stream().map(k -> Json.obj("Id", k.id, "Name", k.name)).collect(Collectors.toList());
    }

    /** DoctorsModel list. */
    static List<Object> doctors(State state, List<State.Doctor> list) {
        return list.stream().map(d -> Json.obj("Doc_Id", d.id, "Doc_Name", d.name, "Specialty", d.specialty,
                "Mobile", d.mobile, "Email", d.email, "Account_Name", state.account(d.accountId).name, "Doc_Class", d.docClass))
                .collect(Collectors.toList());
    }

    /** TeamManagerModel list: the members whose manager is that user. */
    static Object team(State state, int managerId) {
        return state.team(managerId).stream().map(u -> Json.obj("User_Id", u.id, "FullName", u.fullName,
                "Username", u.username, "Email", u.email, "Mobile_Number", u.mobile)).collect(Collectors.toList());
    }
}
