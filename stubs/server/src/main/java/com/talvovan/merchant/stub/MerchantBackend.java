package com.talvovan.merchant.stub;

import com.talvovan.merchant.stub.StubData.Addon;
import com.talvovan.merchant.stub.StubData.AddonCategory;
import com.talvovan.merchant.stub.StubData.DeclineReason;
import com.talvovan.merchant.stub.StubData.Dish;
import com.talvovan.merchant.stub.StubData.DishCategory;
import com.talvovan.merchant.stub.StubData.DishSubcategory;
import com.talvovan.merchant.stub.StubData.Item;
import com.talvovan.merchant.stub.StubData.Modificator;
import com.talvovan.merchant.stub.StubData.ModificatorOption;
import com.talvovan.merchant.stub.StubData.Notification;
import com.talvovan.merchant.stub.StubData.Order;
import com.talvovan.merchant.stub.StubData.Place;
import com.talvovan.merchant.stub.StubData.Tag;
import com.talvovan.merchant.stub.StubData.Workload;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.LongSupplier;

/**
 * The merchant back end's rules over the in-memory state: sessions, orders and their actions,
 * the active-orders screen, order details, history, workload, notifications and the stop list.
 * Each method returns the JSON tree (maps and lists) of its answer or throws ApiException.
 * Every entry method is synchronized: the HTTP server calls from several threads.
 */
final class MerchantBackend {

    /** "dd.MM.yyyy kk:mm:ss" in UTC: the app's DateTimeAdapter format. */
    private static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("dd.MM.yyyy kk:mm:ss", new Locale("ru")).withZone(ZoneId.of("UTC"));
    /** Times shown as text are in the places' zone. */
    private static final ZoneId LOCAL_ZONE = ZoneId.of("Europe/Moscow");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm").withZone(LOCAL_ZONE);
    private static final DateTimeFormatter DAY_AND_CLOCK =
            DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm", Locale.ENGLISH).withZone(LOCAL_ZONE);

    private static final String COLOR_NEW = "#E53935";
    private static final String COLOR_COOKING = "#FB8C00";
    private static final String COLOR_READY = "#43A047";
    private static final String COLOR_ON_WAY = "#1E88E5";

    private final StubData data;
    private final LongSupplier clock;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessionsByToken = new HashMap<>();
    private final Map<String, Order> ordersById = new LinkedHashMap<>();
    private int nextOrderNumber = 5000;

    static final class Session {
        StubData.Merchant merchant;
        String token;
        String refreshToken;
        long expiresAt;
        String pushToken;
        String pushProvider;
    }

    MerchantBackend(StubData data, LongSupplier epochSecondClock) {
        this.data = data;
        this.clock = epochSecondClock;
        long now = now();
        for (Order order : data.orders) {
            order.createdAt = now - order.createdMinutesAgo * 60;
            order.visitAt = order.visitInMinutes > 0 ? now + order.visitInMinutes * 60 : 0;
            order.acceptedAt = order.acceptedMinutesAgo > 0 ? now - order.acceptedMinutesAgo * 60 : 0;
            order.finishedAt = order.finishedMinutesAgo > 0 ? now - order.finishedMinutesAgo * 60 : 0;
            ordersById.put(order.id, order);
            try {
                nextOrderNumber = Math.max(nextOrderNumber, Integer.parseInt(order.number) + 1);
            } catch (NumberFormatException ignored) {
                // a non-numeric number keeps the counter as it is
            }
        }
    }

    /**
     * The data file's URLs name this server as http://localhost:18080; when it listens on another
     * port they are pointed at that one.
     */
    synchronized void useOrigin(String origin) {
        data.context.merchantUrl = withOrigin(data.context.merchantUrl, origin);
        data.context.b2bUrl = withOrigin(data.context.b2bUrl, origin);
        data.context.faqUrl = withOrigin(data.context.faqUrl, origin);
        for (Notification notification : data.notifications) {
            if (notification.action != null) {
                notification.action.url = withOrigin(notification.action.url, origin);
            }
        }
        for (DishCategory category : data.dishCategories) {
            for (DishSubcategory subcategory : category.subcategories) {
                for (Dish dish : subcategory.dishes) {
                    dish.photo = withOrigin(dish.photo, origin);
                }
            }
        }
    }

    private static String withOrigin(String url, String origin) {
        String dataOrigin = "http://localhost:" + StubServer.DEFAULT_PORT;
        return url != null && url.startsWith(dataOrigin) ? origin + url.substring(dataOrigin.length()) : url;
    }

    long now() {
        return clock.getAsLong();
    }

    // ---------------------------------------------------------------- auth

    synchronized Map<String, Object> login(String login, String passwordHash) {
        if (login == null || passwordHash == null) {
            throw ApiException.badRequest("Login and password are required");
        }
        StubData.Merchant merchant = merchant(login);
        if (merchant == null || !merchant.passwordSha256.equalsIgnoreCase(passwordHash.trim())) {
            throw ApiException.badRequest("Wrong login or password");
        }
        return Json.obj(
                "data", authBody(newSession(merchant)),
                "success", true);
    }

    synchronized Map<String, Object> refresh(String refreshToken, String oldToken) {
        Session session = oldToken == null ? null : sessionsByToken.get(oldToken);
        if (session == null || refreshToken == null || !session.refreshToken.equals(refreshToken)) {
            throw ApiException.unauthorized("Session is not valid, log in again");
        }
        sessionsByToken.remove(oldToken);
        Session renewed = newSession(session.merchant);
        renewed.pushToken = session.pushToken;
        renewed.pushProvider = session.pushProvider;
        return Json.obj(
                "data", authBody(renewed),
                "success", true);
    }

    /** The merchant with this login, or null. */
    private StubData.Merchant merchant(String login) {
        List<StubData.Merchant> merchants = new ArrayList<>(data.otherMerchants);
        merchants.add(0, data.merchant);
        for (StubData.Merchant merchant : merchants) {
            if (merchant.login.equalsIgnoreCase(login.trim())) {
                return merchant;
            }
        }
        return null;
    }

    private Session newSession(StubData.Merchant merchant) {
        Session session = new Session();
        session.merchant = merchant;
        session.token = randomToken();
        session.refreshToken = randomToken();
        session.expiresAt = now() + data.tokenLifetimeSeconds;
        sessionsByToken.put(session.token, session);
        return session;
    }

    private Map<String, Object> authBody(Session session) {
        StubData.Merchant merchant = session.merchant;
        return Json.obj(
                "token_expire", session.expiresAt,
                "token", session.token,
                "refresh_token", session.refreshToken,
                "user", Json.obj(
                        "phone", merchant.phone,
                        "name", merchant.name,
                        "surname", merchant.surname));
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** The live session of this access token, or 401. */
    synchronized Session authorize(String token) {
        Session session = token == null ? null : sessionsByToken.get(token);
        if (session == null || session.expiresAt <= now()) {
            throw ApiException.unauthorized("Unauthorized");
        }
        return session;
    }

    synchronized void logout(Session session) {
        sessionsByToken.remove(session.token);
    }

    synchronized void setPushToken(Session session, String pushToken, String provider) {
        if (pushToken == null || pushToken.isEmpty()) {
            throw ApiException.badRequest("Push token is required");
        }
        session.pushToken = pushToken;
        session.pushProvider = provider;
    }

    synchronized void resetPassword(String login) {
        if (login == null || login.isBlank()) {
            throw ApiException.badRequest("Enter your login");
        }
        if (merchant(login) == null) {
            throw ApiException.notFound("No merchant with this login");
        }
    }

    /** Test hook: every access token is out of date from now on (refresh tokens still work). */
    synchronized void expireTokens() {
        for (Session session : sessionsByToken.values()) {
            session.expiresAt = now();
        }
    }

    // ---------------------------------------------------------------- merchant

    synchronized Map<String, Object> self(Session session) {
        StubData.Merchant merchant = session.merchant;
        List<Object> places = new ArrayList<>();
        for (Place place : data.places) {
            if (merchant.placeIds.isEmpty() || merchant.placeIds.contains(place.id)) {
                places.add(placeJson(place));
            }
        }
        return Json.data(Json.obj(
                "id", merchant.id,
                "name", merchant.name,
                "surname", merchant.surname,
                "email", merchant.email,
                "role", merchant.role,
                "network", networkJson(),
                "places", places,
                "is_active", merchant.isActive,
                "available_actions", merchant.availableActions,
                "permissions", merchant.permissions));
    }

    synchronized Map<String, Object> context() {
        StubData.MerchantContext context = data.context;
        return Json.data(Json.obj(
                "new_merchant_url", context.merchantUrl,
                "merchant_support_phone", context.supportPhone,
                "merchant_create_b2b_url", context.b2bUrl,
                "merchant_faq_url", context.faqUrl,
                "merchant_support_email", context.supportEmail));
    }

    private Map<String, Object> placeJson(Place place) {
        return Json.obj(
                "id", place.id,
                "name", place.name,
                "slug", place.slug,
                "address", place.address,
                "city", cityJson(place));
    }

    private Map<String, Object> cityJson(Place place) {
        return Json.obj("id", place.city.id, "name", place.city.name, "domain", place.city.domain);
    }

    private Map<String, Object> networkJson() {
        StubData.Network network = data.merchant.network;
        return network == null ? null : Json.obj("id", network.id, "name", network.name, "slug", network.slug);
    }

    private Place place(String placeId) {
        for (Place place : data.places) {
            if (place.id.equals(placeId)) {
                return place;
            }
        }
        throw ApiException.notFound("Place " + placeId + " not found");
    }

    // ---------------------------------------------------------------- workload

    private Workload workload(String placeId) {
        place(placeId);
        for (Workload workload : data.workloads) {
            if (workload.placeId.equals(placeId)) {
                if (workload.until > 0 && workload.until <= now()) {
                    // the chosen state has run out: back to the normal load
                    workload.state = "default";
                    workload.until = 0;
                }
                return workload;
            }
        }
        throw ApiException.notFound("No workload for place " + placeId);
    }

    synchronized Map<String, Object> workloadInfo(String placeId) {
        Workload workload = workload(placeId);
        return Json.data(Json.obj(
                "state", workload.state,
                "cooking_time_minutes_default", workload.defaultMinutes,
                "cooking_time_minutes_medium", workload.mediumMinutes,
                "cooking_time_minutes_high", workload.highMinutes,
                "allowed_intervals", workload.allowedIntervals));
    }

    /** durationMinutes null or 0 = until the end of the shift. */
    synchronized void updateWorkload(String placeId, String state, Long durationMinutes) {
        Workload workload = workload(placeId);
        if (state == null || !List.of("pause", "default", "medium", "high").contains(state)) {
            throw ApiException.badRequest("Unknown workload state " + state);
        }
        long minutes = durationMinutes == null ? 0 : durationMinutes;
        if (minutes < 0 || (minutes > 0 && !"default".equals(state) && !workload.allowedIntervals.contains(minutes))) {
            throw ApiException.badRequest("This duration is not allowed: " + minutes + " min");
        }
        workload.state = state;
        workload.until = "default".equals(state) || minutes == 0 ? 0 : now() + minutes * 60;
    }

    private long cookingMinutes(Workload workload) {
        switch (workload.state) {
            case "medium":
                return workload.mediumMinutes;
            case "high":
                return workload.highMinutes;
            default:
                return workload.defaultMinutes;
        }
    }

    private Map<String, Object> currentShiftWidget(String placeId) {
        Workload workload = workload(placeId);
        String until = workload.until > 0 ? " until " + clock(workload.until) : "";
        String subtitle;
        Map<String, Object> attention = null;
        switch (workload.state) {
            case "pause":
                subtitle = "Orders paused" + until;
                attention = Json.obj("style", "red_flash", "text", "New orders are not coming in");
                break;
            case "medium":
                subtitle = "Medium load" + until + ", cooking " + workload.mediumMinutes + " min";
                break;
            case "high":
                subtitle = "High load" + until + ", cooking " + workload.highMinutes + " min";
                attention = Json.obj("style", "yellow_flash", "text", "Customers see a longer cooking time");
                break;
            default:
                subtitle = "Normal load, cooking " + workload.defaultMinutes + " min";
        }
        List<Object> actions = new ArrayList<>();
        for (String state : List.of("default", "medium", "high", "pause")) {
            if (!state.equals(workload.state)) {
                actions.add(state);
            }
        }
        return Json.obj(
                "type", "current_shift",
                "content", Json.obj(
                        "title", workload.shiftTitle,
                        "subtitle", subtitle,
                        "indicator", "pause".equals(workload.state) ? "red" : "green",
                        "attention", attention,
                        "actions_available", actions));
    }

    // ---------------------------------------------------------------- notifications

    synchronized void deleteNotification(String id) {
        for (Notification notification : data.notifications) {
            if (notification.id.equals(id)) {
                if (!notification.deletable) {
                    throw ApiException.badRequest("This notification can't be deleted");
                }
                data.notifications.remove(notification);
                return;
            }
        }
        throw ApiException.notFound("Notification " + id + " not found");
    }

    private Map<String, Object> notificationWidget(String placeId) {
        List<Object> content = new ArrayList<>();
        for (Notification notification : data.notifications) {
            if (notification.placeId != null && !notification.placeId.equals(placeId)) {
                continue;
            }
            Map<String, Object> action = null;
            if (notification.action != null) {
                StubData.NotificationAction a = notification.action;
                action = Json.obj(
                        "type", a.type,
                        "title", a.title,
                        "data", a.dataType == null ? null : Json.obj("type", a.dataType, "id", a.id, "url", a.url));
            }
            content.add(Json.obj(
                    "message_id", notification.id,
                    "style", notification.style,
                    "title", notification.title,
                    "body", notification.body,
                    "is_delete_available", notification.deletable,
                    "action", action));
        }
        return content.isEmpty() ? null : Json.obj("type", "notifications", "content", content);
    }

    // ---------------------------------------------------------------- orders

    private Order order(String orderId) {
        Order order = orderId == null ? null : ordersById.get(orderId);
        if (order == null || !isMerchantPlace(order.placeId)) {
            throw ApiException.notFound("Order " + orderId + " not found");
        }
        return order;
    }

    private boolean isMerchantPlace(String placeId) {
        for (Place place : data.places) {
            if (place.id.equals(placeId)) {
                return true;
            }
        }
        return false;
    }

    /** The state the app sees: a cooking order past its cooking time is "delayed". */
    private String state(Order order) {
        if ("assembly".equals(order.state) && order.acceptedAt > 0
                && order.acceptedAt + order.cookingMinutes * 60 < now()) {
            return "delayed";
        }
        return order.state;
    }

    private static boolean isActive(String state) {
        return List.of("created", "assembly", "delayed", "waiting_courier", "on_way").contains(state);
    }

    private static boolean isPickup(Order order) {
        return "take_away".equals(order.type) || "dine_in".equals(order.type);
    }

    /** Test hook: a new order in this place, as a push would announce it. Returns its id. */
    synchronized String addOrder(String placeId) {
        place(placeId);
        Order template = null;
        for (Order order : data.orders) {
            if (order.placeId.equals(placeId) && !order.items.isEmpty()) {
                template = order;
                break;
            }
        }
        Order order = new Order();
        order.number = String.valueOf(nextOrderNumber++);
        order.id = "ord-" + order.number;
        order.placeId = placeId;
        order.state = "created";
        order.type = "delivery";
        order.serviceDelivery = true;
        order.createdAt = now();
        if (template != null) {
            order.client = template.client;
            order.address = template.address;
            order.items = new ArrayList<>(template.items);
            order.deliveryFee = template.deliveryFee;
        }
        data.orders.add(order);
        ordersById.put(order.id, order);
        return order.id;
    }

    synchronized void accept(String orderId, Integer minutes) {
        Order order = order(orderId);
        requireState(order, "accept", "created");
        if (minutes == null || minutes <= 0 || minutes > 240) {
            throw ApiException.badRequest("Cooking time must be from 1 to 240 minutes");
        }
        order.state = "assembly";
        order.cookingMinutes = minutes;
        order.acceptedAt = now();
    }

    synchronized void decline(String orderId, String declineKey, String reason) {
        Order order = order(orderId);
        requireState(order, "decline", "created");
        DeclineReason chosen = null;
        for (DeclineReason r : data.declineReasons) {
            if (r.value.equals(declineKey)) {
                chosen = r;
            }
        }
        if (chosen == null) {
            throw ApiException.badRequest("Choose a reason to decline");
        }
        if ("required".equals(chosen.comment) && (reason == null || reason.isBlank())) {
            throw ApiException.badRequest("Write the reason to decline");
        }
        order.state = "rejected";
        order.declineReason = reason == null || reason.isBlank() ? chosen.name : chosen.name + ": " + reason.trim();
        order.finishedAt = now();
    }

    /**
     * POST /v1.3/merchant/orders/{action} with OrderActionType.path: ready, on_way, finished; accept
     * takes the place's current cooking time; decline needs a reason, so only the PUT call does it.
     */
    synchronized void orderAction(String action, String orderId) {
        Order order = order(orderId);
        switch (action) {
            case "accept":
                accept(orderId, (int) cookingMinutes(workload(order.placeId)));
                break;
            case "ready":
                if (isPickup(order)) {
                    throw ApiException.badRequest("Order #" + order.number + " is handed to the client, not to a courier");
                }
                requireState(order, "ready", "assembly", "delayed");
                order.state = "waiting_courier";
                break;
            case "on_way":
                requireState(order, "on the way", "waiting_courier");
                order.state = "on_way";
                break;
            case "finished":
                if (isPickup(order)) {
                    requireState(order, "finished", "assembly", "delayed");
                } else {
                    requireState(order, "finished", "on_way");
                }
                order.state = "finished";
                order.finishedAt = now();
                break;
            case "decline":
                throw ApiException.badRequest("Choose a reason to decline");
            default:
                throw ApiException.notFound("Unknown order action " + action);
        }
    }

    private void requireState(Order order, String action, String... states) {
        String state = state(order);
        for (String s : states) {
            if (s.equals(state)) {
                return;
            }
        }
        throw ApiException.badRequest("Order #" + order.number + " can't be set to " + action + " now");
    }

    synchronized Map<String, Object> clientPhone(String orderId) {
        Order order = order(orderId);
        if (!isActive(state(order)) || order.client == null) {
            throw ApiException.badRequest("The client's phone is hidden for this order");
        }
        return Json.data(Json.obj("client", Json.obj("display_name", order.client.name, "phone", order.client.phone)));
    }

    synchronized Map<String, Object> courierPhone(String orderId, String courierId) {
        Order order = order(orderId);
        if (order.courier == null || !order.courier.id.equals(courierId)) {
            throw ApiException.notFound("No such courier on this order");
        }
        if (!isActive(state(order))) {
            throw ApiException.badRequest("The courier's phone is hidden for this order");
        }
        return Json.data(Json.obj("courier", Json.obj("display_name", order.courier.name, "phone", order.courier.phone)));
    }

    // ---------------------------------------------------------------- active orders screen

    synchronized Map<String, Object> activeOrders(String placeId) {
        place(placeId);
        List<Object> widgets = new ArrayList<>();
        widgets.add(currentShiftWidget(placeId));
        Map<String, Object> notifications = notificationWidget(placeId);
        if (notifications != null) {
            widgets.add(notifications);
        }
        String[][] groups = {
                {"New orders", "created"},
                {"Cooking", "assembly", "delayed"},
                {"Waiting for the courier", "waiting_courier"},
                {"On the way", "on_way"},
        };
        List<Object> content = new ArrayList<>();
        for (String[] group : groups) {
            List<Object> orders = new ArrayList<>();
            for (Order order : sortedOrders()) {
                String state = state(order);
                if (order.placeId.equals(placeId) && List.of(group).subList(1, group.length).contains(state)) {
                    orders.add(orderWidget(order));
                }
            }
            if (!orders.isEmpty()) {
                content.add(Json.obj(
                        "title", group[0] + " (" + orders.size() + ")",
                        "collapsible", !"created".equals(group[1]),
                        "orders", orders));
            }
        }
        if (content.isEmpty()) {
            widgets.add(Json.obj("type", "placeholder", "content", Json.obj("placeholder", "No active orders yet")));
        } else {
            widgets.add(Json.obj("type", "active_orders", "content", content));
        }
        return Json.data(widgets);
    }

    private List<Order> sortedOrders() {
        List<Order> orders = new ArrayList<>(ordersById.values());
        orders.sort(Comparator.comparingLong((Order o) -> o.createdAt));
        return orders;
    }

    private Map<String, Object> orderWidget(Order order) {
        String state = state(order);
        return Json.obj(
                "id", order.id,
                "title", "#" + order.number + " · " + typeName(order),
                "subtitle", itemCount(order) + " · " + money(finalPrice(order)),
                "status_line", statusLine(order, state),
                "status_color", statusColor(state),
                "tags", widgetTags(order),
                "timer", timer(order, state));
    }

    private List<Object> widgetTags(Order order) {
        List<Object> tags = new ArrayList<>();
        for (Tag tag : tags(order)) {
            tags.add(Json.obj("name", tag.name, "text_color", tag.textColor, "bg_color", tag.bgColor));
        }
        return tags;
    }

    private List<Tag> tags(Order order) {
        List<Tag> tags = new ArrayList<>(order.tags);
        if (order.visitAt > 0) {
            tags.add(tag("Pre-order", "#FFFFFF", "#8E24AA"));
        }
        if (order.courierShouldBuy) {
            tags.add(tag("Courier pays", "#000000", "#FFD54F"));
        }
        return tags;
    }

    private static Tag tag(String name, String text, String background) {
        Tag tag = new Tag();
        tag.name = name;
        tag.textColor = text;
        tag.bgColor = background;
        return tag;
    }

    private static String statusColor(String state) {
        switch (state) {
            case "created":
            case "delayed":
                return COLOR_NEW;
            case "assembly":
                return COLOR_COOKING;
            case "waiting_courier":
                return COLOR_READY;
            case "on_way":
                return COLOR_ON_WAY;
            default:
                return null;
        }
    }

    private String statusLine(Order order, String state) {
        switch (state) {
            case "created":
                return order.visitAt > 0 ? "Pre-order for " + clock(order.visitAt) : "New order, answer in " + data.acceptMinutes + " min";
            case "assembly":
                return "Cooking, ready by " + clock(order.acceptedAt + order.cookingMinutes * 60);
            case "delayed":
                return "Late: was due at " + clock(order.acceptedAt + order.cookingMinutes * 60);
            case "waiting_courier":
                return order.courier == null ? "Ready, waiting for the courier"
                        : "Ready, " + order.courier.name + " arrives in " + order.courier.arrivesInMinutes + " min";
            case "on_way":
                return "With the courier";
            default:
                return stateName(state);
        }
    }

    /** OrderTimerWidgetResponse, or null when the state has no timer. */
    private Map<String, Object> timer(Order order, String state) {
        switch (state) {
            case "created":
                if (order.visitAt > 0) {
                    return Json.obj("state", "grey_label", "label", "at " + clock(order.visitAt));
                }
                return activeTimer(order.createdAt, order.createdAt + data.acceptMinutes * 60L);
            case "assembly":
            case "delayed":
                return activeTimer(order.acceptedAt, order.acceptedAt + order.cookingMinutes * 60);
            case "waiting_courier":
                return order.courier == null ? null
                        : Json.obj("state", "grey_label", "label", "courier in " + order.courier.arrivesInMinutes + " min");
            default:
                return null;
        }
    }

    private static Map<String, Object> activeTimer(long start, long end) {
        return Json.obj("state", "active", "start_time", String.valueOf(start), "end_time", String.valueOf(end));
    }

    // ---------------------------------------------------------------- order details

    synchronized Map<String, Object> orderDetails(String orderId) {
        Order order = order(orderId);
        String state = state(order);
        return Json.data(Json.obj(
                "order_result", isActive(state) ? null : orderResult(order, state),
                "order_info", orderInfoContent(order, state),
                "order_items", orderItems(order),
                "order_total", orderTotal(order),
                "order_actions", orderActions(order, state)));
    }

    private Map<String, Object> orderInfoContent(Order order, String state) {
        Place place = place(order.placeId);
        List<Object> tags = new ArrayList<>();
        for (Tag tag : tags(order)) {
            tags.add(Json.obj("name", tag.name, "text_color", tag.textColor, "background_color", tag.bgColor));
        }
        List<Object> couriers = new ArrayList<>();
        if (order.courier != null) {
            couriers.add(Json.obj(
                    "id", order.courier.id,
                    "display_name", order.courier.name,
                    "can_show_number", isActive(state),
                    "can_rate_courier", "finished".equals(state)));
        }
        boolean delivery = !isPickup(order) && order.address != null;
        return Json.obj(
                "screen_title", "Order #" + order.number,
                "headline", typeName(order) + (order.visitAt > 0 ? ", pre-order" : order.asap ? ", as soon as possible" : ""),
                "to_address", delivery ? Json.obj(
                        "street", order.address.street,
                        "full_address", order.address.fullAddress,
                        "comment", order.address.comment,
                        "coordinates", coordinates(order)) : null,
                "client", order.client == null ? null : Json.obj(
                        "display_name", order.client.name,
                        "can_show_number", isActive(state)),
                "time", Json.obj("display_time", displayTime(order, state)),
                "timer", timer(order, state),
                "merchant_order_state", state,
                "place", Json.obj(
                        "id", place.id,
                        "name", place.name,
                        "slug", place.slug,
                        "city", cityJson(place),
                        "network", networkJson(),
                        "address", place.address),
                "number", order.number,
                "tags", tags,
                "couriers", couriers);
    }

    private Map<String, Object> coordinates(Order order) {
        return Json.obj("latitude", order.address.latitude, "longitude", order.address.longitude);
    }

    private String displayTime(Order order, String state) {
        if (order.visitAt > 0) {
            return (isPickup(order) ? "Guests arrive at " : "Deliver at ") + clock(order.visitAt);
        }
        if (order.acceptedAt > 0 && isActive(state)) {
            return "Ready by " + clock(order.acceptedAt + order.cookingMinutes * 60);
        }
        return "Placed at " + clock(order.createdAt);
    }

    private Map<String, Object> orderItems(Order order) {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Item item : order.items) {
            List<Object> modificators = new ArrayList<>();
            for (Modificator modificator : item.modificators) {
                List<Object> options = new ArrayList<>();
                for (ModificatorOption option : modificator.options) {
                    options.add(Json.obj("name", option.name, "price", option.price == 0 ? null : money(option.price)));
                }
                modificators.add(Json.obj("name", modificator.name, "options", options));
            }
            String category = item.category == null ? "Dishes" : item.category;
            byCategory.computeIfAbsent(category, c -> new ArrayList<>()).add(Json.obj(
                    "count", item.count + " ×",
                    "name", item.name,
                    "comment", item.comment,
                    "price", money(itemPrice(item)),
                    "modificators", modificators));
        }
        List<Object> categories = new ArrayList<>();
        byCategory.forEach((name, items) -> categories.add(Json.obj("name", name, "items", items)));
        List<Object> header = new ArrayList<>();
        header.add(keyValue("Order", "#" + order.number));
        header.add(keyValue("Placed", DAY_AND_CLOCK.format(Instant.ofEpochSecond(order.createdAt))));
        header.add(keyValue("Guests", String.valueOf(order.guestCount)));
        String attention = order.attentionMessage;
        if (attention == null && order.courierShouldBuy) {
            attention = "The courier pays for this order at the counter";
        }
        return Json.obj(
                "attention_message", attention,
                "header_items", header,
                "services_text", itemCount(order),
                "service_categories", categories);
    }

    private Map<String, Object> orderTotal(Order order) {
        List<Object> details = new ArrayList<>();
        details.add(keyValue("Items", money(itemsPrice(order))));
        if (order.deliveryFee > 0) {
            details.add(keyValue("Delivery", money(order.deliveryFee)));
        }
        if (order.discount > 0) {
            details.add(keyValue("Discount", "−" + money(order.discount)));
        }
        return Json.obj("total", keyValue("Total", money(finalPrice(order))), "details", details);
    }

    private static Map<String, Object> keyValue(String key, String value) {
        return Json.obj("key", key, "value", value);
    }

    private List<Object> orderActions(Order order, String state) {
        List<Object> actions = new ArrayList<>();
        switch (state) {
            case "created":
                actions.add(action("Accept", "accept", "default", Json.obj(
                        "title", "How long will it take?",
                        "message", "Choose the cooking time for order #" + order.number,
                        "action_message", "Accept",
                        "type", "estimation",
                        "estimations", estimations(order))));
                List<Object> reasons = new ArrayList<>();
                for (DeclineReason reason : data.declineReasons) {
                    reasons.add(Json.obj("value", reason.value, "name", reason.name, "comment", reason.comment));
                }
                actions.add(action("Decline", "decline", "cancel", Json.obj(
                        "title", "Decline order #" + order.number + "?",
                        "message", "Tell the client why",
                        "action_message", "Decline",
                        "type", "radio",
                        "radio_elements", reasons)));
                break;
            case "assembly":
            case "delayed":
                if (isPickup(order)) {
                    actions.add(action("Handed to the client", "finished", "finish", plainAlert(
                            "Hand over order #" + order.number + "?", "The order will move to the history", "Handed over")));
                } else {
                    actions.add(action("Ready", "ready", "default", plainAlert(
                            "Is order #" + order.number + " ready?", "The courier will be told to pick it up", "Ready")));
                }
                break;
            case "waiting_courier":
                // the courier is at the counter: handed over at once, without a dialog
                actions.add(action("Handed to the courier", "on_way", "default", null));
                break;
            case "on_way":
                actions.add(action("Delivered", "finished", "finish", plainAlert(
                        "Was order #" + order.number + " delivered?", "The order will move to the history", "Delivered")));
                break;
            default:
                break;
        }
        return actions;
    }

    private static Map<String, Object> action(String title, String type, String style, Map<String, Object> alert) {
        return Json.obj("title", title, "action_type", type, "style", style, "alert", alert);
    }

    private static Map<String, Object> plainAlert(String title, String message, String button) {
        return Json.obj("title", title, "message", message, "action_message", button, "type", "plain");
    }

    private List<Object> estimations(Order order) {
        Workload workload = workload(order.placeId);
        long current = cookingMinutes(workload);
        long[] minutes = {workload.defaultMinutes, workload.mediumMinutes, workload.highMinutes};
        String[] styles = {"green", "grey", "red"};
        List<Object> estimations = new ArrayList<>();
        for (int i = 0; i < minutes.length; i++) {
            estimations.add(Json.obj(
                    "value", String.valueOf(minutes[i]),
                    "title", minutes[i] + " min",
                    "subtitle", "ready by " + clock(now() + minutes[i] * 60),
                    "is_default", minutes[i] == current,
                    "style", styles[i]));
        }
        return estimations;
    }

    private Map<String, Object> orderResult(Order order, String state) {
        boolean good = "finished".equals(state);
        List<Object> timeline = new ArrayList<>();
        timeline.add(Json.obj("message", "Order placed", "time", clock(order.createdAt), "type", "green_tick"));
        if (order.acceptedAt > 0) {
            timeline.add(Json.obj("message", "Accepted, cooking " + order.cookingMinutes + " min",
                    "time", clock(order.acceptedAt), "type", "green_tick"));
        }
        long endedAt = order.finishedAt > 0 ? order.finishedAt : order.createdAt;
        timeline.add(Json.obj(
                "message", good ? (isPickup(order) ? "Handed to the client" : "Delivered")
                        : stateName(state) + (order.declineReason == null ? "" : ": " + order.declineReason),
                "time", clock(endedAt),
                "type", good ? "green_tick" : "red_exclamation"));
        return Json.obj(
                "title", good ? "Order completed" : "Order " + stateName(state).toLowerCase(Locale.ROOT),
                "subtitle", DAY_AND_CLOCK.format(Instant.ofEpochSecond(endedAt)),
                "style", good ? "green" : "red",
                "to_address", !isPickup(order) && order.address != null
                        ? Json.obj("street", order.address.street, "coordinates", coordinates(order)) : null,
                "timeline", timeline,
                "client_review", order.review == null ? null : Json.obj(
                        "title", order.review.title,
                        "message", order.review.message,
                        "can_show_number", false));
    }

    // ---------------------------------------------------------------- history

    synchronized Map<String, Object> history(int count, int offset, String placeId) {
        if (count < 0 || offset < 0) {
            throw ApiException.badRequest("count and offset must not be negative");
        }
        if (placeId != null) {
            place(placeId);
        }
        List<Order> finished = new ArrayList<>();
        for (Order order : ordersById.values()) {
            if (!isActive(state(order)) && isMerchantPlace(order.placeId)
                    && (placeId == null || placeId.equals(order.placeId))) {
                finished.add(order);
            }
        }
        finished.sort(Comparator.comparingLong((Order o) -> o.createdAt).reversed());
        return orderList(finished.subList(Math.min(offset, finished.size()), Math.min(offset + count, finished.size())));
    }

    /** GET /v1.3/orders/list/failed: the merchant's canceled orders. */
    synchronized Map<String, Object> failed() {
        List<Order> failed = new ArrayList<>();
        for (Order order : sortedOrders()) {
            if ("canceled".equals(state(order)) && isMerchantPlace(order.placeId)) {
                failed.add(order);
            }
        }
        return orderList(failed);
    }

    private Map<String, Object> orderList(List<Order> orders) {
        List<Object> list = new ArrayList<>();
        for (Order order : orders) {
            list.add(orderResponse(order));
        }
        return Json.obj("data", list, "success", true);
    }

    private Map<String, Object> orderResponse(Order order) {
        String state = state(order);
        long visit = order.visitAt > 0 ? order.visitAt : order.createdAt;
        long cookingEnd = order.acceptedAt > 0 ? order.acceptedAt + order.cookingMinutes * 60 : order.createdAt;
        StubData.Address address = order.address;
        List<Object> tags = new ArrayList<>();
        for (Tag tag : tags(order)) {
            tags.add(Json.obj("name", tag.name, "text_color", tag.textColor, "background_color", tag.bgColor));
        }
        return Json.obj(
                "id", order.id,
                "client", order.client == null ? Json.obj("phone", "", "name", "", "surname", "") : Json.obj(
                        "phone", order.client.phone,
                        "name", order.client.name,
                        "surname", order.client.surname),
                "number", order.number,
                "delivery", Json.obj(
                        "flat", address == null ? null : address.flat,
                        "entrance", address == null ? null : address.entrance,
                        "floor", address == null ? null : address.floor,
                        "longitude", address == null ? 0.0 : address.longitude,
                        "latitude", address == null ? 0.0 : address.latitude,
                        "delivery_comment", address == null ? null : address.comment,
                        "access_code_entrance", address == null ? null : address.codeEntrance,
                        "address", address == null ? place(order.placeId).address : address.fullAddress),
                "display_date_full", DAY_AND_CLOCK.format(Instant.ofEpochSecond(order.createdAt)),
                "display_date_short", clock(order.createdAt),
                "full_price", itemsPrice(order) + order.deliveryFee,
                "merchant_order_state", state,
                "guest_count", order.guestCount,
                "date_of_visit", DATE_TIME.format(Instant.ofEpochSecond(visit)),
                "date_of_finish_cooking", DATE_TIME.format(Instant.ofEpochSecond(cookingEnd)),
                "asap", order.asap,
                "order_type", order.type,
                "price", itemsPrice(order),
                "final_price", finalPrice(order),
                "courier_should_buy_order", order.courierShouldBuy,
                "services_text", itemCount(order),
                "is_service_delivery", order.serviceDelivery,
                "business_type", order.businessType,
                "result_tags", tags);
    }

    // ---------------------------------------------------------------- stop list

    private List<DishCategory> categories(String placeId) {
        place(placeId);
        List<DishCategory> categories = new ArrayList<>();
        for (DishCategory category : data.dishCategories) {
            if (category.placeIds.contains(placeId)) {
                categories.add(category);
            }
        }
        return categories;
    }

    synchronized Map<String, Object> foodCategories(String placeId) {
        List<Object> list = new ArrayList<>();
        for (DishCategory category : categories(placeId)) {
            List<Object> foods = new ArrayList<>();
            for (DishSubcategory subcategory : category.subcategories) {
                int stopped = 0;
                for (Dish dish : subcategory.dishes) {
                    if (!"available".equals(dish.status)) {
                        stopped++;
                    }
                }
                foods.add(Json.obj(
                        "id", subcategory.id,
                        "name", subcategory.name,
                        "services_count", Json.obj("total", subcategory.dishes.size(), "in_stop_list", stopped)));
            }
            list.add(Json.obj("id", category.id, "name", category.name, "foods", foods));
        }
        return Json.data(list);
    }

    synchronized Map<String, Object> dishes(String subcategoryId, String placeId, int limit) {
        for (DishCategory category : categories(placeId)) {
            for (DishSubcategory subcategory : category.subcategories) {
                if (subcategory.id.equals(subcategoryId)) {
                    List<Object> list = new ArrayList<>();
                    for (Dish dish : subcategory.dishes) {
                        if (list.size() < limit) {
                            list.add(dishJson(dish));
                        }
                    }
                    return Json.data(list);
                }
            }
        }
        throw ApiException.notFound("Subcategory " + subcategoryId + " not found in this place");
    }

    private Dish dish(String dishId) {
        for (DishCategory category : data.dishCategories) {
            for (DishSubcategory subcategory : category.subcategories) {
                for (Dish dish : subcategory.dishes) {
                    if (dish.id.equals(dishId)) {
                        return dish;
                    }
                }
            }
        }
        throw ApiException.notFound("Dish " + dishId + " not found");
    }

    private static String checkStatus(String status) {
        if (status == null || !List.of("available", "not_available", "not_available_until_tomorrow").contains(status)) {
            throw ApiException.badRequest("Unknown stop-list status " + status);
        }
        return status;
    }

    synchronized Map<String, Object> changeDishStatus(String dishId, String status) {
        Dish dish = dish(dishId);
        dish.status = checkStatus(status);
        return Json.data(dishJson(dish));
    }

    /** POST services/enable|disable (StopDish): the dish becomes available or not. */
    synchronized Map<String, Object> enableDish(String dishId, String placeId, boolean enable) {
        Dish dish = dish(dishId);
        boolean served = false;
        for (DishCategory category : categories(placeId)) {
            for (DishSubcategory subcategory : category.subcategories) {
                served |= subcategory.dishes.contains(dish);
            }
        }
        if (!served) {
            throw ApiException.notFound("Dish " + dishId + " is not on this place's menu");
        }
        dish.status = enable ? "available" : "not_available";
        return Json.obj("success", true);
    }

    private Map<String, Object> dishJson(Dish dish) {
        return Json.obj(
                "id", dish.id,
                "name", dish.name,
                "price", dish.price,
                "discounted_price", dish.discountedPrice,
                "description", dish.description == null ? "" : dish.description,
                "caloricity", dish.caloricity,
                "photo", dish.photo == null ? null : Json.obj("original", dish.photo, "image_1200", dish.photo),
                "measure", dish.measure,
                "amount", dish.amount,
                "stop_list_type", dish.status);
    }

    synchronized Map<String, Object> addonCategories(String placeId, int offset, int count) {
        place(placeId);
        if (count < 0 || offset < 0) {
            throw ApiException.badRequest("count and offset must not be negative");
        }
        List<AddonCategory> all = new ArrayList<>();
        for (AddonCategory category : data.addonCategories) {
            if (category.placeIds.contains(placeId)) {
                all.add(category);
            }
        }
        List<Object> page = new ArrayList<>();
        for (AddonCategory category : all.subList(Math.min(offset, all.size()), Math.min(offset + count, all.size()))) {
            List<Object> subcategories = new ArrayList<>();
            List<Object> services = new ArrayList<>();
            for (DishCategory dishCategory : data.dishCategories) {
                for (DishSubcategory subcategory : dishCategory.subcategories) {
                    if (category.subcategoryIds.contains(subcategory.id)) {
                        subcategories.add(Json.obj("id", subcategory.id, "name", subcategory.name));
                    }
                    for (Dish dish : subcategory.dishes) {
                        if (category.dishIds.contains(dish.id)) {
                            services.add(Json.obj("id", dish.id, "name", dish.name));
                        }
                    }
                }
            }
            List<Object> addons = new ArrayList<>();
            int stopped = 0;
            for (Addon addon : category.addons) {
                addons.add(addonJson(addon));
                if (!"available".equals(addon.status)) {
                    stopped++;
                }
            }
            page.add(Json.obj(
                    "id", category.id,
                    "name", category.name,
                    "subcategories", subcategories,
                    "services", services,
                    "addons", addons,
                    "addons_count", Json.obj("total", category.addons.size(), "in_stop_list", stopped)));
        }
        return Json.obj(
                "data", page,
                "total", all.size());
    }

    synchronized Map<String, Object> changeAddonStatus(String addonId, String status) {
        for (AddonCategory category : data.addonCategories) {
            for (Addon addon : category.addons) {
                if (addon.id.equals(addonId)) {
                    addon.status = checkStatus(status);
                    return Json.data(addonJson(addon));
                }
            }
        }
        throw ApiException.notFound("Addon " + addonId + " not found");
    }

    private static Map<String, Object> addonJson(Addon addon) {
        return Json.obj("id", addon.id, "name", addon.name, "price", addon.price, "stop_list_type", addon.status);
    }

    // ---------------------------------------------------------------- text helpers

    private static String clock(long epochSecond) {
        return CLOCK.format(Instant.ofEpochSecond(epochSecond));
    }

    private static double itemPrice(Item item) {
        double price = item.price;
        for (Modificator modificator : item.modificators) {
            for (ModificatorOption option : modificator.options) {
                price += option.price;
            }
        }
        return price * item.count;
    }

    private static double itemsPrice(Order order) {
        double total = 0;
        for (Item item : order.items) {
            total += itemPrice(item);
        }
        return total;
    }

    private static double finalPrice(Order order) {
        return Math.max(0, itemsPrice(order) + order.deliveryFee - order.discount);
    }

    private static String itemCount(Order order) {
        int count = 0;
        for (Item item : order.items) {
            count += item.count;
        }
        return count == 1 ? "1 item" : count + " items";
    }

    static String money(double amount) {
        long roubles = Math.round(amount);
        String digits = String.format(Locale.ROOT, "%,d", roubles).replace(',', '\u00a0');
        return digits + "\u00a0₽";
    }

    private static String typeName(Order order) {
        switch (order.type) {
            case "take_away":
                return "Take away";
            case "dine_in":
                return "Dine in";
            case "courier":
                return "Courier order";
            default:
                return order.serviceDelivery ? "Delivery by our courier" : "Delivery";
        }
    }

    private static String stateName(String state) {
        switch (state) {
            case "finished":
                return "Finished";
            case "rejected":
                return "Declined";
            case "canceled":
                return "Canceled";
            case "not_available":
                return "Not available";
            default:
                return state;
        }
    }
}
