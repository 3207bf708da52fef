/*
 * Serves JSON over HTTP from okhttp's MockWebServer, keeping its state in the JsonObjects parsed
 * from the classpath resource seed.json; seeded orders get a creation date from their days_ago,
 * which is removed. start installs a dispatcher that sends every request to answer, binds an
 * ephemeral loopback port and swaps the URL's host for the numeric loopback address. answer is
 * synchronized, so requests see and change the shared user, profile, order and mail state one at a
 * time; it rejects a body that isn't a JSON object, matches method plus encoded path, checks the
 * client headers and, where asked, the bearer token, and only then calls the handler. placeOrders
 * checks every order before storing any, and storeOrder numbers orders from 4500000001 upward,
 * seeded ones first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.okta.oidc.AuthorizationServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's REST backends (profile, business addresses, country data, orders, order
 * history, mail, commercial accounts), which can't be had here: an HTTP server on the loopback
 * address, served by okhttp's MockWebServer. {@code new BackendServer().start()} returns the root
 * URL to hand to Utils.updateApplicationVariant (or to save as "build_flavor"). The paths lie under
 * root+"axon/", "address/", "mulesoft/", "history/", "mail/", "territory/". State starts from
 * seed.json beside this file and changes with each request.
 *
 * Bearer tokens are checked with AuthorizationServer.isActive; every active token belongs to the
 * seeded user. Error bodies are {"message", "errorSummary": text, "errorCauses":[{"errorSummary":
 * code}]}: "message" is what the order screen reads ("Token" in it means an expired session), the
 * code in errorCauses[0] is what Utils.getErrorCode reads, errorSummary what getErrorText reads.
 * Profile update codes: "0048" when alcon_id (or, when the update sends none, the stored
 * sapId) names a customer (sold-to) that the backend doesn't know; "0042" when the profile would be left without a language (an update that sends
 * an empty language, or any update while the stored profile has none). The app then retries with
 * its own language; the profile edit body carries no language, so the seeded user has one.
 */
public class BackendServer {
    private static final String ADDRESS_ID = "YOUR_CLIENT_ID", ADDRESS_SECRET = "YOUR_CLIENT_SECRET";
    private static final String[][] PROFILE_KEYS = {{"mobile_phone", "mobilePhone"}, {"alcon_id", "sapId"},
            {"first_name", "firstName"}, {"last_name", "lastName"}, {"phone_country_code", "mobileNumberCountryCode"},
            {"language", "language"}};

    private final MockWebServer server = new MockWebServer();
    private final JsonObject user, profile, shipTos, countries;
    private final JsonArray territories;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private long nextOrderNumber = 4500000001L;

    public BackendServer() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        user = seed.getAsJsonObject("user");
        profile = user.getAsJsonObject("profile");
        shipTos = seed.getAsJsonObject("shipTos");
        countries = seed.getAsJsonObject("countries");
        territories = seed.getAsJsonArray("territories");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            storeOrder(order, LocalDate.now().minusDays(order.remove("days_ago").getAsInt()));
        }
    }

    /** Starts listening on the loopback address and returns the root URL, ending in "/". */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.start(loopback, 0);
        return server.url("/").newBuilder().host(loopback.getHostAddress()).build().toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The orders stored by the order submit (and the seed), oldest first. */
    public synchronized List<JsonObject> placedOrders() {
        return new ArrayList<>(orders);
    }

    /** The confirmation mails recorded, oldest first. */
    public synchronized List<JsonObject> sentMails() {
        return new ArrayList<>(mails);
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String route = request.getMethod() + " " + url.encodedPath();
        JsonObject body = null;
        if (request.getBodySize() > 0) {
            try {
                body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            } catch (RuntimeException e) {
                return error(400, "0400", "Body is not a JSON object");
            }
        }
        if (route.equals("GET /axon/idp/myaccount/profile")) {
            MockResponse refused = checkToken(request);
            return refused != null ? refused : ok(user);
        }
        if (route.equals("GET /address/axon-cdb-exp-api/api/business-address")) {
            MockResponse refused = checkClient(request, ADDRESS_ID, ADDRESS_SECRET, true);
            return refused != null ? refused : businessAddresses(url.queryParameter("accountID"), url.queryParameter("countrycode"));
        }
        if (route.startsWith("POST /address/axon-cdb-exp-api/api/okta/userprofile/v1/") && path.size() == 7) {
            MockResponse refused = checkClient(request, ADDRESS_ID, ADDRESS_SECRET, true);
            return refused != null ? refused : updateProfile(path.get(6), request.getHeader("application"), body);
        }
        if (route.equals("POST /mulesoft/ecp/countrydata")) {
            MockResponse refused = checkClient(request, "order-client", "order-client-secret", true);
            return refused != null ? refused : countryData(body);
        }
        if (route.equals("POST /mulesoft/order") || route.equals("POST /mulesoft/orders-iris")) {
            MockResponse refused = checkClient(request, "order-client", "order-client-secret", true);
            return refused != null ? refused : placeOrders(body);
        }
        if (route.equals("GET /history/orders")) {
            MockResponse refused = checkClient(request, "history-client", "history-client-secret", false);
            return refused != null ? refused : orderHistory(url.queryParameter("sold_to"),
                    url.queryParameter("number_of_days"), url.queryParameter("order_source"));
        }
        if (route.equals("POST /mail/sendemail")) {
            MockResponse refused = checkClient(request, "mail-client", "mail-client-secret", false);
            return refused != null ? refused : sendMail(body);
        }
        if (route.equals("POST /territory/v1/commercial-accounts")) {
            MockResponse refused = checkClient(request, "territory-client", "territory-client-secret", false);
            return refused != null ? refused : commercialAccounts(body);
        }
        return error(404, "0404", "No such endpoint: " + route);
    }

    // The ship-tos of a sold-to in the asked country.
    private MockResponse businessAddresses(String soldTo, String countryCode) {
        if (soldTo == null || !shipTos.has(soldTo)) {
            return error(404, "0404", "No business addresses for account " + soldTo);
        }
        if (shipTos.get(soldTo).isJsonNull()) {
            // A sold-to seeded with null: the answer carries no ship-to list at all.
            return ok(new JsonObject());
        }
        JsonArray found = new JsonArray();
        for (JsonElement shipTo : shipTos.getAsJsonArray(soldTo)) {
            if (countryCode == null || countryCode.equals(text(shipTo.getAsJsonObject(), "country"))) {
                found.add(shipTo);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("ship_tos", found);
        return ok(answer);
    }

    // Applies {"profile":{...}} to the stored profile of the user named in the path.
    private MockResponse updateProfile(String email, String application, JsonObject body) {
        if (!"fitscan".equals(application)) {
            return error(400, "0400", "Header application is missing or unknown");
        }
        if (!email.equalsIgnoreCase(text(profile, "email"))) {
            return error(404, "0404", "No user with email " + email);
        }
        JsonObject changes = body == null ? null : body.getAsJsonObject("profile");
        if (changes == null) {
            return error(400, "0400", "Body has no profile");
        }
        String alconId = changes.has("alcon_id") ? text(changes, "alcon_id") : text(profile, "sapId");
        if (alconId != null && !alconId.isEmpty() && !shipTos.has(alconId)) {
            return error(400, "0048", "Invalid customer id " + alconId);
        }
        String language = changes.has("language") ? text(changes, "language") : text(profile, "language");
        if (language == null || language.isEmpty()) {
            return error(400, "0042", "The profile has no language");
        }
        for (String[] key : PROFILE_KEYS) {
            if (changes.has(key[0]) && !changes.get(key[0]).isJsonNull()) {
                profile.addProperty(key[1], changes.get(key[0]).getAsString());
            }
        }
        user.addProperty("modifiedAt", Instant.now().toString());
        return new MockResponse().setResponseCode(200);
    }

    // The user's profile as the order backend knows it, with the data of the asked country.
    private MockResponse countryData(JsonObject body) {
        String login = body == null ? null : text(body, "email_id");
        if (login == null || !login.equalsIgnoreCase(text(profile, "login"))) {
            return error(404, "0404", "No user with login " + login);
        }
        String code = text(body, "country_code");
        if (code == null || !countries.has(code)) {
            return error(404, "0404", "No country data for " + code);
        }
        String soldTo = text(profile, "sapId");
        JsonObject snake = new JsonObject();
        snake.addProperty("user_id", text(user, "id"));
        snake.addProperty("login", text(profile, "login"));
        snake.addProperty("user_name", text(profile, "login"));
        snake.addProperty("email_id", text(profile, "email"));
        snake.addProperty("first_name", text(profile, "firstName"));
        snake.addProperty("last_name", text(profile, "lastName"));
        snake.addProperty("mobile_phone", text(profile, "mobilePhone"));
        snake.addProperty("country_code", text(profile, "country_code"));
        snake.addProperty("language", text(profile, "language"));
        snake.addProperty("sold_to", soldTo);
        snake.addProperty("sapId", soldTo);
        snake.addProperty("alcon_id", soldTo);
        JsonArray ships = new JsonArray();
        for (JsonElement e : soldTo != null && shipTos.has(soldTo) ? shipTos.getAsJsonArray(soldTo) : new JsonArray()) {
            JsonObject ship = new JsonObject();
            ship.addProperty("ship_to", text(e.getAsJsonObject(), "ship_to"));
            ship.addProperty("shipping_address", text(e.getAsJsonObject(), "address_line_1") + ", "
                    + text(e.getAsJsonObject(), "city") + ", " + text(e.getAsJsonObject(), "postal"));
            ships.add(ship);
        }
        snake.add("ship_tos", ships);
        JsonObject country = new JsonObject();
        country.add("profile", snake);
        JsonObject answer = new JsonObject();
        answer.add("country", country);
        answer.add("countrydata", countries.get(code));
        return ok(answer);
    }

    // Checks each order's sold-to, ship-to and items, then stores them all.
    private MockResponse placeOrders(JsonObject body) {
        JsonArray placed = body == null || !body.has("orders") ? new JsonArray() : body.getAsJsonArray("orders");
        if (placed.size() == 0) {
            return error(400, "0400", "No orders in the body");
        }
        for (JsonElement e : placed) {
            JsonObject order = e.getAsJsonObject();
            String soldTo = text(order, "sold_to"), shipTo = text(order, "ship_to");
            if (soldTo == null || !shipTos.has(soldTo)) {
                return error(400, "0400", "Unknown sold-to " + soldTo);
            }
            if (findShipTo(soldTo, shipTo) == null) {
                // The order service rejects an address without a message: the app's wrong-address state.
                return error(400, "0400", "Unknown ship-to " + shipTo + " for sold-to " + soldTo).setBody(
                        "{\"errorSummary\":\"Unknown ship-to\",\"errorCauses\":[{\"errorSummary\":\"0400\"}]}");
            }
            JsonArray items = order.has("order_items") ? order.getAsJsonArray("order_items") : new JsonArray();
            if (items.size() == 0) {
                return error(400, "0400", "Order has no items");
            }
            for (JsonElement item : items) {
                JsonObject line = item.getAsJsonObject();
                if (text(line, "ean_upc") == null || !line.has("quantity") || line.get("quantity").getAsInt() <= 0) {
                    return error(400, "0400", "Order line " + text(line, "line_number") + " needs an ean_upc and a quantity");
                }
            }
        }
        JsonArray numbers = new JsonArray();
        for (JsonElement e : placed) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            order.addProperty("overall_status", "");
            numbers.add(storeOrder(order, LocalDate.now()).get("sales_order_number"));
        }
        JsonObject answer = new JsonObject();
        answer.add("sales_order_numbers", numbers);
        return ok(answer);
    }

    // The sold-to's orders of the source, created within the last number_of_days days.
    private MockResponse orderHistory(String soldTo, String numberOfDays, String source) {
        int days;
        try {
            days = Integer.parseInt(numberOfDays);
        } catch (NumberFormatException e) {
            return error(400, "0400", "number_of_days must be a number");
        }
        if (soldTo == null || !shipTos.has(soldTo)) {
            return error(404, "0404", "Unknown sold-to " + soldTo);
        }
        LocalDate since = LocalDate.now().minusDays(days);
        JsonArray found = new JsonArray();
        for (JsonObject order : orders) {
            if (soldTo.equals(text(order, "sold_to")) && (source == null || source.equals(text(order, "order_source")))
                    && !LocalDate.parse(text(order, "created_on")).isBefore(since)) {
                found.add(historyItem(order));
            }
        }
        return ok(found);
    }

    // Records the confirmation mail of a stored order; answers with that order.
    private MockResponse sendMail(JsonObject body) {
        String orderId = body == null ? null : text(body, "order_id");
        if (orderId == null || text(body, "requestor_email") == null || !body.has("order_items")) {
            return error(400, "0400", "A mail needs order_id, requestor_email and order_items");
        }
        for (JsonObject order : orders) {
            if (orderId.equals(text(order, "order_id"))) {
                mails.add(body);
                JsonArray answer = new JsonArray();
                answer.add(historyItem(order));
                return ok(answer);
            }
        }
        return error(404, "0404", "No order " + orderId);
    }

    // The territories of the sales rep named by userid (a seeded territory's "user"), with
    // their accounts; the rep is the seeded user.
    private MockResponse commercialAccounts(JsonObject body) {
        String userId = body == null ? null : text(body, "userid");
        JsonArray own = new JsonArray();
        for (JsonElement e : territories) {
            if (text(e.getAsJsonObject(), "user").equalsIgnoreCase(userId)) {
                JsonObject territory = e.getAsJsonObject().deepCopy();
                territory.remove("user");
                own.add(territory);
            }
        }
        if (own.size() == 0) {
            return error(404, "0404", "No user " + userId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("user_email", text(profile, "email"));
        answer.addProperty("user_first_name", text(profile, "firstName"));
        answer.addProperty("user_last_name", text(profile, "lastName"));
        answer.addProperty("user_521", text(user, "id"));
        answer.add("territories", own);
        return ok(answer);
    }

    private JsonObject storeOrder(JsonObject order, LocalDate createdOn) {
        order.addProperty("created_on", createdOn.toString());
        order.addProperty("sales_order_number", String.valueOf(nextOrderNumber++));
        orders.add(order);
        return order;
    }

    private JsonObject findShipTo(String soldTo, String shipTo) {
        for (JsonElement e : shipTos.getAsJsonArray(soldTo)) {
            if (e.getAsJsonObject().get("ship_to").getAsString().equals(shipTo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject historyItem(JsonObject order) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"created_on", "overall_status", "sales_order_number"}) {
            item.add(key, order.get(key));
        }
        return item;
    }

    // Client id and secret in the headers; with bearer, also an active access token.
    private static MockResponse checkClient(RecordedRequest request, String id, String secret, boolean bearer) {
        if (!id.equals(request.getHeader("client_id")) || !secret.equals(request.getHeader("client_secret"))) {
            return error(401, "0401", "Invalid client_id or client_secret");
        }
        return bearer ? checkToken(request) : null;
    }

    private static MockResponse checkToken(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Bearer ") || !AuthorizationServer.isActive(header.substring(7).trim())) {
            return error(401, "0401", "Token is missing, unknown or expired");
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static MockResponse ok(JsonElement answer) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    private static MockResponse error(int status, String code, String text) {
        JsonObject cause = new JsonObject();
        cause.addProperty("errorSummary", code);
        JsonArray causes = new JsonArray();
        causes.add(cause);
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        body.addProperty("errorSummary", text);
        body.add("errorCauses", causes);
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
