// Part of the stand-in for the company backend (stubs/server): the status codes and the in-memory state,
// seeded from the data file (stubs/backend-data.json) and changed by what the app sends.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class State {

    // ---- Status codes: the ones the screens ask for, named once here ----

    /** Visit plans (api/Visit/Get/{Id}/{statusId}). */
    static final int PLAN_OVERDUE = -1;
    static final int PLAN_PLANNED = 1;
    static final int PLAN_COMPLETED = 2;
    /** A plan not visited is overdue once its date is more than this many days past. */
    static final int PLAN_OVERDUE_AFTER_DAYS = 3;

    /** My visits (api/Visit/GetMyVisits/{Id}/{statusId}). */
    static final int MY_VISITS_DOCTOR = 1;
    static final int MY_VISITS_STOCK = 2;

    /** Vacations: a status of a request, and 4 a query code of api/Vacation/Get. */
    static final int VACATION_OPEN = 2;
    static final int VACATION_COMPLETED = 3;
    static final int VACATION_AWAITING_MANAGER = 4;
    /** The manager's refusal (api/Vacation/UpdateStatus/{Id}/5); listed under completed (3) too. */
    static final int VACATION_REJECTED = 5;

    /** Expenses: a status of a request, and 4 a query code of api/Expense/Get. */
    static final int EXPENSE_OPEN = 1;
    static final int EXPENSE_SUBMITTED = 2;
    static final int EXPENSE_APPROVED = 3;
    static final int EXPENSE_AWAITING_MANAGER = 4;
    static final int EXPENSE_REJECTED = 5;

    /** Orders: statuses of an order (names read by PRRequestActivity's menu), and the query codes of api/PR/Get. */
    static final int ORDER_NEW = 1;
    static final int ORDER_SUBMITTED = 2;
    static final int ORDER_PENDING = 3;
    static final int ORDER_REJECTED = 4;
    static final int ORDER_APPROVED = 5;
    static final int ORDER_QUERY_ALL = 0;
    static final int ORDER_QUERY_AWAITING_MANAGER = 2;

    /** Account types. */
    static final int HOSPITAL = 1;
    static final int PHARMACY = 2;
    static final int POLYCLINIC = 3;

    /** The weekend: not counted as working days (vacation days, KPI days). */
    static final Set<DayOfWeek> WEEKEND = EnumSet.of(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY);

    /** Strike rate bands: visits of a doctor this month against the doctor's target. */
    static final double STRIKE_LOW = 0.75;
    static final double STRIKE_HIGH = 1.25;

    /** Ids of what the app creates start here (the data file's ids stay below). */
    static final int FIRST_CREATED_ID = 1000;

    static String orderStatusName(int status) {
        switch (status) {
            case ORDER_NEW: return "New";
            case ORDER_SUBMITTED: return "Submitted";
            case ORDER_PENDING: return "Pending";
            case ORDER_REJECTED: return "Rejected";
            case ORDER_APPROVED: return "Approved";
            default: return String.valueOf(status);
        }
    }

    static String vacationStatusName(int status) {
        switch (status) {
            case VACATION_OPEN: return "Open";
            case VACATION_COMPLETED: return "Approved";
            case VACATION_REJECTED: return "Rejected";
            default: return String.valueOf(status);
        }
    }

    static String expenseStatusName(int status) {
        switch (status) {
            case EXPENSE_OPEN: return "Open";
            case EXPENSE_SUBMITTED: return "Submitted";
            case EXPENSE_APPROVED: return "Approved";
            case EXPENSE_REJECTED: return "Rejected";
            default: return String.valueOf(status);
        }
    }

    // ---- Dates ----

    /** Visit and plan dates, as the screens write and parse them. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** Server time stamps, as DateUtil.changeDateType parses them. */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Reads dd/MM/yyyy, MM-dd-yyyy (DateUtil.parseDateToRequestFormat), yyyy-MM-dd and ISO stamps; null otherwise. */
    static LocalDate parseDay(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.matches("\\d{1,2}/\\d{1,2}/\\d{4}.*")) {
                String[] p = t.split("[/ ]");
                return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
            }
            if (t.matches("\\d{1,2}-\\d{1,2}-\\d{4}.*")) {
                String[] p = t.split("[- ]");
                return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
            }
            if (t.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                return LocalDate.parse(t.substring(0, 10));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** The text as dd/MM/yyyy when it is a date, else as sent. */
    static String normalizeDay(String text) {
        LocalDate d = parseDay(text);
        return d == null ? text : d.format(DAY);
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(STAMP);
    }

    static List<LocalDate> workingDays(LocalDate from, LocalDate to) {
        List<LocalDate> days = new ArrayList<>();
        if (from == null || to == null) {
            return days;
        }
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (!WEEKEND.contains(d.getDayOfWeek())) {
                days.add(d);
            }
        }
        return days;
    }

    // ---- Seeded from the data file ----

    List<User> users = new ArrayList<>();
    List<KeyValue> accountTypes = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Doctor> doctors = new ArrayList<>();
    List<KeyValue> items = new ArrayList<>();
    List<KeyValue> feedbackTopics = new ArrayList<>();
    List<LeaveType> leaveTypes = new ArrayList<>();
    List<KeyValue> currencies = new ArrayList<>();
    List<KeyValue> cities = new ArrayList<>();
    List<KeyValue> expenseTypes = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();

    // ---- Recorded from the app ----

    List<Plan> plans = new ArrayList<>();
    List<DoctorVisit> doctorVisits = new ArrayList<>();
    List<StockVisit> stockVisits = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Vacation> vacations = new ArrayList<>();
    List<Expense> expenses = new ArrayList<>();
    List<SubExpense> subExpenses = new ArrayList<>();
    List<UploadedFile> files = new ArrayList<>();

    private transient int nextId = FIRST_CREATED_ID;

    static State load(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, State.class);
        }
    }

    int newId() {
        return nextId++;
    }

    // ---- Look-ups ----

    User user(Integer id) {
        return users.stream().filter(u -> id != null && u.id == id).findFirst().orElse(null);
    }

    String fullName(Integer userId) {
        User u = user(userId);
        return u == null ? null : u.fullName;
    }

    String username(Integer userId) {
        User u = user(userId);
        return u == null ? null : u.username;
    }

    /** The members whose manager is that user. */
    List<User> team(int managerId) {
        return users.stream().filter(u -> u.managerId != null && u.managerId == managerId).collect(Collectors.toList());
    }

    boolean inTeam(int managerId, int userId) {
        User u = user(userId);
        return u != null && u.managerId != null && u.managerId == managerId;
    }

    Account account(Integer id) {
        return accounts.stream().filter(a -> id != null && a.id == id).findFirst().orElse(null);
    }

    List<Account> accountsOf(int userId) {
        return accounts.stream().filter(a -> a.userIds.contains(userId)).collect(Collectors.toList());
    }

    Doctor doctor(Integer id) {
        return doctors.stream().filter(d -> id != null && d.id == id).findFirst().orElse(null);
    }

    /** The doctors of the user's accounts (the user's assigned doctors). */
    List<Doctor> doctorsOf(int userId) {
        List<Account> mine = accountsOf(userId);
        return doctors.stream().filter(d -> mine.stream().anyMatch(a -> a.id == d.accountId)).collect(Collectors.toList());
    }

    static KeyValue find(List<KeyValue> list, Integer id) {
        return list.stream().filter(k -> id != null && k.id == id).findFirst().orElse(null);
    }

    static String nameOf(List<KeyValue> list, Integer id) {
        KeyValue k = find(list, id);
        return k == null ? null : k.name;
    }

    LeaveType leaveType(Integer id) {
        return leaveTypes.stream().filter(t -> id != null && t.id == id).findFirst().orElse(null);
    }

    Plan plan(int id) {
        return plans.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    DoctorVisit doctorVisit(Integer id) {
        return doctorVisits.stream().filter(v -> id != null && v.id == id).findFirst().orElse(null);
    }

    StockVisit stockVisit(Integer id) {
        return stockVisits.stream().filter(v -> id != null && v.id == id).findFirst().orElse(null);
    }

    /** The user's doctor visits dated in that month. */
    List<DoctorVisit> doctorVisitsIn(int userId, YearMonth month) {
        return doctorVisits.stream().filter(v -> v.userId == userId)
                .filter(v -> {
                    LocalDate d = parseDay(v.date);
                    return d != null && YearMonth.from(d).equals(month);
                }).collect(Collectors.toList());
    }

    /** Keeps an uploaded file and answers its id (a string, as the models hold it). */
    String keepFile(Router.Part part) {
        if (part == null) {
            return null;
        }
        UploadedFile f = new UploadedFile();
        f.id = newId();
        f.name = part.fileName != null ? part.fileName : part.name;
        f.content = part.content;
        files.add(f);
        return String.valueOf(f.id);
    }

    /** The name an uploaded file was sent with (answered as Attachment_URL, which the screens show as text). */
    String fileName(String fileId) {
        return files.stream().filter(f -> String.valueOf(f.id).equals(fileId)).map(f -> f.name).findFirst().orElse(null);
    }

    /** Adds a notification for the owner of what was approved or rejected. */
    void notifyUser(int userId, String title, String body) {
        Notification n = new Notification();
        n.userId = userId;
        n.title = title;
        n.body = body;
        n.created = now();
        notifications.add(n);
    }

    // ---- Records ----

    static final class User {
        int id;
        String fullName;
        String username;
        String email;
        String password;
        String mobile;
        boolean isManager;
        Integer managerId;
        String deviceToken;
    }

    /** Account types, items, feedback topics, currencies, cities, expense types. */
    static final class KeyValue {
        int id;
        String name;
    }

    static final class LeaveType {
        int id;
        String name;
        int days;
    }

    static final class Account {
        int id;
        int typeId;
        String name;
        String contactName;
        String contactEmail;
        String mobile;
        String location;
        List<Integer> userIds = new ArrayList<>();
    }

    static final class Doctor {
        int id;
        int accountId;
        String name;
        String specialty;
        String docClass;
        String email;
        String mobile;
        int monthlyTarget;
    }

    static final class Notification {
        int userId;
        String title;
        String body;
        String created;
    }

    static final class Plan {
        int id;
        int userId;
        int accountId;
        Integer doctorId;
        String date;
        String comment;
        /** The visit that completed this plan, null while not visited. */
        Integer visitId;
    }

    static final class DoctorVisit {
        int id;
        int userId;
        int accountId;
        Integer doctorId;
        Integer planId;
        boolean doubleVisit;
        Integer companionId;
        String date;
        String time;
        String objectives;
        String comments;
        String doctorComment;
        String location;
    }

    static final class StockVisit {
        int id;
        int userId;
        int accountId;
        int itemId;
        Integer planId;
        Integer feedbackId;
        Integer statusId;
        String date;
        String receivedOrderDate;
        int receivedCount;
        int returnedCount;
        int lastOnShelfCount;
        int onShelfCount;
        int consumedCount;
        String comment;
        String docComment;
        String location;
    }

    static final class Order {
        int id;
        int userId;
        int accountId;
        Integer itemId;
        int statusId;
        String quantity;
        String comment;
        String created;
        String updated;
        String submitted;
        String approved;
        String acceptRejectDate;
        Integer acceptRejectBy;
        Integer approvalManager;
    }

    static final class Vacation {
        int id;
        int userId;
        Integer leaveTypeId;
        int statusId;
        String startDate;
        String endDate;
        String created;
        String comment;
        String attachedId;
    }

    static final class Expense {
        int id;
        int userId;
        Integer currencyId;
        int statusId;
        String title;
    }

    static final class SubExpense {
        int id;
        int expenseId;
        Integer typeId;
        Integer cityId;
        Integer currencyId;
        String date;
        String title;
        double amount;
        Double currencyRate;
        Double initialAmount;
        String attachedFileId;
    }

    static final class UploadedFile {
        int id;
        String name;
        transient byte[] content;
    }
}
