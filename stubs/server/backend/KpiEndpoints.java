// Part of the stand-in for the company backend (stubs/server): visit counts against the doctors' targets
// (KpiApi, and VisitApi's DoctorVisitDashboard and VisitsRanking).
package backend;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class KpiEndpoints {

    private KpiEndpoints() {
    }

    static void register(Router router, State state) {
        router.get("api/KPI/ReportCallRate/{UserID}", r -> callRate(state, r.pathInt("UserID")));
        router.get("api/KPI/ReportCoverageRate/{UserID}", r -> coverageRate(state, r.pathInt("UserID")));
        router.get("api/KPI/ReportStrikeRate/{UserID}", r -> strikeRate(state, r.pathInt("UserID")));
        router.get("api/KPI/ReadDoctorNotVisit/{UserID}", r -> doctorsNotVisited(state, r.pathInt("UserID")));
        router.post("api/Visit/DoctorVisitDashboard", r -> dashboard(state, r.queryInt("UserId"), YearMonth.of(r.queryInt("year"), r.queryInt("month"))));
        router.post("api/Visit/VisitsRanking", r -> ranking(state, YearMonth.of(r.queryInt("year"), r.queryInt("month"))));
    }

    /** The user's visits to each of that user's doctors in that month. */
    private static Map<State.Doctor, Long> visitsPerDoctor(State state, int userId, YearMonth month) {
        List<State.DoctorVisit> visits = state.doctorVisitsIn(userId, month);
        return state.doctorsOf(userId).stream().collect(Collectors.toMap(d -> d,
                d -> visits.stream().filter(v -> v.doctorId != null && v.doctorId == d.id).count(),
                (a, b) -> a, java.util.LinkedHashMap::new));
    }

    /** Part of whole in percent, two decimals (0 when whole is 0). */
    private static double percent(double part, double whole) {
        return whole == 0 ? 0 : Math.round(part * 10000 / whole) / 100.0;
    }

    /** KPIModel: Actual_KPI visits this month, Daily_KPI the target per working day, AVG_KPI visits per working day so far. */
    static Object callRate(State state, int userId) {
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        int target = state.doctorsOf(userId).stream().mapToInt(d -> d.monthlyTarget).sum();
        int visits = state.doctorVisitsIn(userId, month).size();
        int workingDays = State.workingDays(month.atDay(1), month.atEndOfMonth()).size();
        int daysSoFar = Math.max(1, State.workingDays(month.atDay(1), today).size());
        int targetPerDay = workingDays == 0 ? 0 : (int) Math.ceil((double) target / workingDays);
        double average = Math.round(visits * 100.0 / daysSoFar) / 100.0;
        return Json.obj("Expected_KPI", target, "Daily_KPI", targetPerDay, "AVG_KPI", average, "Actual_KPI", visits,
                "TotalExpectedCallRate", target, "ActualCallRate", String.valueOf(average));
    }

    /** KPIModel: AVG_KPI the percentage of the user's doctors visited this month (Actual_KPI of Expected_KPI). */
    static Object coverageRate(State state, int userId) {
        Map<State.Doctor, Long> visits = visitsPerDoctor(state, userId, YearMonth.now());
        long visited = visits.values().stream().filter(n -> n > 0).count();
        return Json.obj("Expected_KPI", visits.size(), "AVG_KPI", percent(visited, visits.size()), "Actual_KPI", (int) visited);
    }

    /** StrikeRateModel x3: the share of the user's doctors whose visits this month are below, within, above the band. */
    static Object strikeRate(State state, int userId) {
        Map<State.Doctor, Long> visits = visitsPerDoctor(state, userId, YearMonth.now());
        int below = 0;
        int within = 0;
        int above = 0;
        for (Map.Entry<State.Doctor, Long> e : visits.entrySet()) {
            double ratio = e.getKey().monthlyTarget == 0 ? 1 : (double) e.getValue() / e.getKey().monthlyTarget;
            if (ratio < State.STRIKE_LOW) {
                below++;
            } else if (ratio <= State.STRIKE_HIGH) {
                within++;
            } else {
                above++;
            }
        }
        int low = (int) (State.STRIKE_LOW * 100);
        int high = (int) (State.STRIKE_HIGH * 100);
        List<Object> list = new ArrayList<>();
        list.add(Json.obj("NameCart", "Below " + low + "%", "Count", below, "MinCount", 0, "MaxCount", low,
                "StrikeRate", percent(below, visits.size())));
        list.add(Json.obj("NameCart", low + "% to " + high + "%", "Count", within, "MinCount", low, "MaxCount", high,
                "StrikeRate", percent(within, visits.size())));
        list.add(Json.obj("NameCart", "Above " + high + "%", "Count", above, "MinCount", high,
                "StrikeRate", percent(above, visits.size())));
        return list;
    }

    /** The names of the user's doctors not visited this month. */
    static Object doctorsNotVisited(State state, int userId) {
        return visitsPerDoctor(state, userId, YearMonth.now()).entrySet().stream().filter(e -> e.getValue() == 0)
                .map(e -> e.getKey().name).collect(Collectors.toList());
    }

    /** DoctorVisitDashboard per doctor of the user: visits recorded in that month against the doctor's target. */
    static Object dashboard(State state, int userId, YearMonth month) {
        return visitsPerDoctor(state, userId, month).entrySet().stream().map(e -> Json.obj(
                "DoctorName", e.getKey().name, "DoctorClass", e.getKey().docClass,
                "TargetNoOfVisits", e.getKey().monthlyTarget, "ActualNoOfVisits", e.getValue().intValue(),
                "VisitMonth", month.getMonthValue(), "VisitYear", month.getYear())).collect(Collectors.toList());
    }

    /** VisitsRankingModel per user with doctors assigned: the month's visits and their percentage of the target. */
    static Object ranking(State state, YearMonth month) {
        List<Object> rows = new ArrayList<>();
        for (State.User user : state.users) {
            int target = state.doctorsOf(user.id).stream().mapToInt(d -> d.monthlyTarget).sum();
            if (target > 0) {
                int visits = state.doctorVisitsIn(user.id, month).size();
                rows.add(Json.obj("Username", user.username, "TotalActualVisits", visits,
                        "Percentage", percent(visits, target)));
            }
        }
        return rows;
    }
}
