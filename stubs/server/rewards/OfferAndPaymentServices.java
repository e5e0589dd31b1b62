// Stand-in for the rewards API's offers, offer purchase, goals and the payment path:
// orders, OTPs, payments: each answer is worked out from the request
// and the member's state, seeded from the "offerAndPaymentServices" section of
// stubs/data/rewards.json.
//
// Offers: pins per member ("pins"), the pinned list (eliteoffers/wishlist), an offer's details
// (eliteoffers/offers/id/{id}, catalogue.offers plus "offerDetails"), an affiliate offer's visit
// with the member's card digits (eliteoffers/track, recorded in "tracks", answered with the
// partner's address), a booking (eliteoffers/initiate) that becomes a payable request, and the
// member's offers (eliteoffers/optedoffers): the bookings whose orders are confirmed; the bank's
// card ranges (the member API's Wrap/G call GetAllBins) that an affiliate offer's card must be in.
// Goals (the mileage service's Cart, Remove, CartHistory): one active goal product per member
// ("goals"), ended by Remove, all of them in the history.
// Payment path, for every module: a module's service records what is to be paid with payable()
// (request id, module, amount, description); PUT Order names that request id and gets an order;
// SendOTP/PAYMENT sends an OTP to the member's mobile (takeOtp reads the SMS); PUT Payment checks
// the OTP and the points share against the balance, and for a card or UPI share hands back the
// gateway's form and a token; Payment/Cash/Confirm takes that token; Order/{id}/Confirm charges
// the points (members[].points) and records the redemption; Order/{id}/Cancel returns them, except
// a flight booking's, which its cancellation (TravelServices) has returned.
package rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OfferAndPaymentServices {
    /** The payment service's own module id (UPI check, cash confirmation). */
    static final String PAYMENT_MODULE = "94a6ff9c-bdfa-11e7-8376-00155d0a0867";
    /** The offers module, whose bookings are paid here. */
    static final String OFFERS_MODULE = "a3a6b4c5-b031-11e8-8b08-00155dc9974a";

    private OfferAndPaymentServices() {
    }

    static boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                         JsonObject body, JsonObject member) throws IOException {
        JsonObject state = api.section("offerAndPaymentServices");
        Matcher m;
        if (member == null && path.matches("(?i).*/(eliteoffers/(pin|unpin|wishlist|initiate|track)|Order.*|Payment.*|SendOTP/.*|V1/(Cart|Remove|CartHistory))")) {
            api.reply(ex, 200, RewardsApi.failure("403", "Please log in again"));
            return true;
        }
        String memberId = member == null ? null : member.get("uniqueId").getAsString();
        if (path.endsWith("/eliteoffers/pin") || path.endsWith("/eliteoffers/unpin")) {
            JsonArray pins = pins(state, memberId);
            JsonObject offer = offer(api, RewardsApi.str(body, "OfferId"));
            if (offer == null || !memberId.equals(RewardsApi.str(body, "MemberUniqueId"))) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such offer"));
                return true;
            }
            pins.remove(offer.get("Id"));
            if (path.endsWith("/pin")) {
                pins.add(offer.get("Id"));
            }
            JsonObject data = new JsonObject();
            data.add("OfferId", offer.get("Id"));
            data.addProperty("IsPinned", path.endsWith("/pin"));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/eliteoffers/wishlist")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : pins(state, memberId)) {
                JsonObject offer = offer(api, id.getAsString());
                if (offer != null) {
                    list.add(withPin(api, member, offer));
                }
            }
            api.reply(ex, 200, RewardsApi.successArray(list));
        } else if ((m = Pattern.compile(".*/eliteoffers/offers/id/([^/]+)$").matcher(path)).matches()) {
            JsonObject offer = offer(api, m.group(1));
            if (offer == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "This offer is no longer available"));
                return true;
            }
            JsonObject details = withPin(api, member, offer);
            details.add("BrandName", offer.getAsJsonObject("BrandDetails").get("Name"));
            details.add("BrandId", offer.getAsJsonObject("BrandDetails").get("Id"));
            details.add("CategoryName", offer.getAsJsonArray("OfferCategories").get(0).getAsJsonObject().get("Name"));
            for (String date : new String[] {"StartDate", "EndDate"}) {
                // The details service dates carry the time of day.
                if (!details.get(date).getAsString().contains("T")) {
                    details.addProperty(date, details.get(date).getAsString() + "T00:00:00");
                }
            }
            JsonObject extra = state.getAsJsonObject("offerDetails").getAsJsonObject(offer.get("Id").getAsString());
            if (extra != null) {
                for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
                    details.add(e.getKey(), e.getValue());
                }
            }
            api.reply(ex, 200, RewardsApi.success(details));
        } else if (path.endsWith("/eliteoffers/track")) {
            JsonObject offer = offer(api, RewardsApi.str(body, "OfferId"));
            JsonObject track = new JsonObject();
            for (String f : new String[] {"CardFirstSix", "CardLastFour", "MobileNo"}) {
                track.add(f, body.get(f));
            }
            if (offer == null || !String.valueOf(RewardsApi.str(body, "CardFirstSix")).matches("\\d{6}")
                    || !String.valueOf(RewardsApi.str(body, "CardLastFour")).matches("\\d{4}")
                    || !String.valueOf(RewardsApi.str(body, "MobileNo")).matches("\\d{10}")) {
                api.reply(ex, 200, RewardsApi.failure("400", "Please check the card and mobile number"));
                return true;
            }
            track.addProperty("TrackingId", "TRK-" + RewardsCrypto.randomId(8));
            track.add("OfferId", offer.get("Id"));
            track.addProperty("MemberId", memberId);
            state.getAsJsonArray("tracks").add(track);
            JsonObject data = new JsonObject();
            data.add("TrackingId", track.get("TrackingId"));
            data.add("RedirectUrl", offer.get("OnlineUrl"));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/eliteoffers/initiate")) {
            JsonObject offer = offer(api, RewardsApi.str(body, "OfferId"));
            int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
            if (offer == null || !offer.get("IsSellable").getAsBoolean() || quantity < 1) {
                api.reply(ex, 200, RewardsApi.failure("400", "This offer cannot be bought"));
                return true;
            }
            JsonObject payable = payable(api, member, OFFERS_MODULE, offer.get("RetailPrice").getAsDouble() * quantity,
                    quantity + " x " + offer.get("Name").getAsString());
            payable.add("OfferId", offer.get("Id"));
            payable.addProperty("Quantity", quantity);
            JsonObject data = new JsonObject();
            data.add("BookingId", payable.get("RequestId"));
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.matches("(?i).*/Wrap/G/?") && "GetAllBins".equals(RewardsApi.str(body, "ApiKey"))) {
            // The member API's wrapped call: the bank's card ranges (BINs) that its offers accept.
            JsonObject content = new JsonObject();
            content.add("payload", state.getAsJsonArray("bins"));
            JsonObject data = new JsonObject();
            data.addProperty("HttpStatusCode", "200");
            data.addProperty("Content", content.toString());
            api.reply(ex, 200, RewardsApi.success(data));
        } else if (path.endsWith("/eliteoffers/optedoffers")) {
            api.reply(ex, 200, RewardsApi.success(purchasedOffers(api, state, memberId)));
        } else if (path.matches("(?i).*/Order/?")) {
            createOrder(api, ex, state, member, body, ex.getRequestHeaders().getFirst("ModuleId"));
        } else if (path.matches("(?i).*/SendOTP/PAYMENT/.*")) {
            JsonObject profile = member.getAsJsonObject("profile");
            if (!memberId.equals(RewardsApi.str(body, "uniqueCustomerId"))
                    || !profile.get("mobile").getAsString().equals(RewardsApi.str(body, "mobile"))) {
                api.reply(ex, 200, RewardsApi.failure("400", "The mobile number is not registered"));
                return true;
            }
            JsonObject otp = new JsonObject();
            otp.addProperty("otpReference", "OTP" + RewardsCrypto.randomId(6));
            otp.addProperty("code", String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000)));
            otp.addProperty("member", memberId);
            otp.addProperty("mobile", profile.get("mobile").getAsString());
            otp.addProperty("sent", false);
            state.getAsJsonArray("otps").add(otp);
            JsonObject data = new JsonObject();
            data.addProperty("uniqueCustomerId", memberId);
            data.add("otpReference", otp.get("otpReference"));
            JsonObject reply = RewardsApi.success(data);
            reply.addProperty("Message", "OTP sent to your registered mobile number");
            api.reply(ex, 200, reply);
        } else if (path.matches("(?i).*/Payment/VerifyUpi")) {
            JsonObject data = new JsonObject();
            boolean known = state.getAsJsonArray("upiIds").contains(body.get("UpiId"));
            data.addProperty("ValidationStatus", known ? "Success" : "Failed");
            api.reply(ex, 200, known ? RewardsApi.success(data) : RewardsApi.failure("404", "This UPI ID does not exist"));
        } else if (path.matches("(?i).*/Payment/Cash/Confirm")) {
            JsonObject order = find(state.getAsJsonArray("orders"), "Token", RewardsApi.str(body, "TokenNo"));
            if (order == null || !memberId.equals(order.get("MemberId").getAsString())) {
                api.reply(ex, 200, RewardsApi.failure("404", "No card payment with this token"));
                return true;
            }
            order.addProperty("CashPaid", true);
            api.reply(ex, 200, RewardsApi.success(new JsonPrimitive(true)));
        } else if (path.matches("(?i).*/Payment/?")) {
            pay(api, ex, state, member, body);
        } else if ((m = Pattern.compile("(?i).*/Order/([^/]+)/Confirm$").matcher(path)).matches()) {
            confirm(api, ex, state, member, m.group(1));
        } else if ((m = Pattern.compile("(?i).*/Order/([^/]+)/Cancel$").matcher(path)).matches()) {
            cancel(api, ex, state, member, m.group(1));
        } else if (path.matches("(?i).*/V1/(Cart|Remove|CartHistory)")) {
            goal(api, ex, state, member, method, path, body);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Records what a module's request is to be paid for; Order names the returned RequestId. Any
     * area's booking, checkout or recharge request calls this.
     */
    static JsonObject payable(RewardsApi api, JsonObject member, String moduleId, double amount, String description) {
        JsonObject payable = new JsonObject();
        payable.addProperty("RequestId", "REQ-" + RewardsCrypto.randomId(8));
        payable.addProperty("ModuleId", moduleId);
        payable.addProperty("MemberId", member.get("uniqueId").getAsString());
        payable.addProperty("Amount", amount);
        payable.addProperty("Description", description);
        api.section("offerAndPaymentServices").getAsJsonArray("payables").add(payable);
        return payable;
    }

    /**
     * The member's offers: each booking of the offers module whose order is confirmed, with what it
     * cost and saved (the offer's MRP less its net price, per piece).
     */
    private static JsonObject purchasedOffers(RewardsApi api, JsonObject state, String memberId) {
        JsonArray purchased = new JsonArray();
        double spent = 0;
        double saved = 0;
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject payable = find(state.getAsJsonArray("payables"), "RequestId", RewardsApi.str(order, "RequestId"));
            if (memberId == null || !memberId.equals(RewardsApi.str(order, "MemberId"))
                    || !"Successful".equals(RewardsApi.str(order, "Status")) || payable == null || !payable.has("OfferId")) {
                continue;
            }
            JsonObject offer = offer(api, payable.get("OfferId").getAsString());
            int quantity = payable.get("Quantity").getAsInt();
            JsonObject item = new JsonObject();
            item.add("OfferName", offer.get("Name"));
            item.add("OfferEndDate", offer.get("EndDate"));
            item.add("BrandName", offer.getAsJsonObject("BrandDetails").get("Name"));
            item.add("CategoryName", offer.getAsJsonArray("OfferCategories").get(0).getAsJsonObject().get("Name"));
            item.addProperty("Quantity", quantity);
            item.add("Amount", offer.get("RetailPrice"));
            item.add("TotalAmountl", order.get("Amount"));
            purchased.add(item);
            spent += order.get("Amount").getAsDouble();
            saved += quantity * (offer.get("MRP").getAsDouble() - offer.get("NetPrice").getAsDouble());
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalDiscountAmount", saved);
        data.addProperty("TotalPurchaseAmount", spent);
        data.add("PurchasedOfferDetails", purchased);
        return data;
    }

    /** The SMS the stand-in sent to this mobile number last and that the phone has not read yet. */
    public static synchronized String takeOtp(RewardsApi api, String mobile) {
        synchronized (api) {
            String code = null;
            for (JsonElement e : api.section("offerAndPaymentServices").getAsJsonArray("otps")) {
                JsonObject otp = e.getAsJsonObject();
                if (otp.get("mobile").getAsString().equals(mobile) && !otp.get("sent").getAsBoolean()) {
                    otp.addProperty("sent", true);
                    code = otp.get("code").getAsString();
                }
            }
            return code;
        }
    }

    /** Whether an offer belongs to the offer category with this id (categories are named on the offer). */
    static boolean inCategory(RewardsApi api, JsonObject offer, String categoryId) {
        JsonObject category = find(api.catalogue.getAsJsonArray("offerCategories"), "Id", categoryId);
        return category != null && find(offer.getAsJsonArray("OfferCategories"), "Name", category.get("Name").getAsString()) != null;
    }

    /** A copy of the offer with IsPinned as this member pinned it. */
    static JsonObject withPin(RewardsApi api, JsonObject member, JsonObject offer) {
        JsonObject copy = offer.deepCopy();
        copy.addProperty("IsPinned", member != null
                && pins(api.section("offerAndPaymentServices"), member.get("uniqueId").getAsString()).contains(offer.get("Id")));
        return copy;
    }

    private static JsonArray pins(JsonObject state, String memberId) {
        JsonObject pins = state.getAsJsonObject("pins");
        if (!pins.has(memberId)) {
            pins.add(memberId, new JsonArray());
        }
        return pins.getAsJsonArray(memberId);
    }

    private static JsonObject offer(RewardsApi api, String id) {
        return id == null ? null : find(api.catalogue.getAsJsonArray("offers"), "Id", id);
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static void createOrder(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, JsonObject body,
                                    String moduleId) throws IOException {
        JsonObject payable = find(state.getAsJsonArray("payables"), "RequestId", RewardsApi.str(body, "RequestId"));
        String memberId = member.get("uniqueId").getAsString();
        if (payable == null || !memberId.equals(payable.get("MemberId").getAsString())
                || !memberId.equals(RewardsApi.str(body, "MemberIdentitfier"))
                || !payable.get("ModuleId").getAsString().equalsIgnoreCase(moduleId)) {
            api.reply(ex, 200, RewardsApi.failure("404", "Nothing to pay for under this request"));
            return;
        }
        if (find(state.getAsJsonArray("orders"), "RequestId", payable.get("RequestId").getAsString()) != null) {
            api.reply(ex, 200, RewardsApi.failure("409", "This request already has an order"));
            return;
        }
        int orderNo = state.get("nextOrderNo").getAsInt();
        state.addProperty("nextOrderNo", orderNo + 1);
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", "ORD-" + RewardsCrypto.randomId(8));
        order.addProperty("OrderNo", api.section("programConfiguration").get("OrderProgramCode").getAsString() + orderNo);
        order.add("RequestId", payable.get("RequestId"));
        order.add("ModuleId", payable.get("ModuleId"));
        order.addProperty("MemberId", memberId);
        order.add("Amount", payable.get("Amount"));
        order.addProperty("ProcessingFee", 0.0);
        order.add("Description", body.has("Description") && !body.get("Description").isJsonNull()
                ? body.get("Description") : payable.get("Description"));
        order.addProperty("Status", "Created");
        state.getAsJsonArray("orders").add(order);
        JsonObject data = new JsonObject();
        for (String f : new String[] {"OrderId", "OrderNo", "Amount", "ProcessingFee", "Status"}) {
            data.add(f, order.get(f));
        }
        data.addProperty("TotalAmount", order.get("Amount").getAsDouble());
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static void pay(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, JsonObject body)
            throws IOException {
        String memberId = member.get("uniqueId").getAsString();
        JsonObject order = find(state.getAsJsonArray("orders"), "OrderId", RewardsApi.str(body, "OrderId"));
        if (order == null || !memberId.equals(order.get("MemberId").getAsString()) || !memberId.equals(RewardsApi.str(body, "MemberId"))) {
            api.reply(ex, 200, RewardsApi.failure("404", "No such order"));
            return;
        }
        if (!"Created".equals(order.get("Status").getAsString())) {
            api.reply(ex, 200, RewardsApi.failure("409", "This order is already paid"));
            return;
        }
        String reference = RewardsApi.str(body, "OTPReferenceId");
        JsonObject otp = find(state.getAsJsonArray("otps"), "otpReference", reference);
        if (otp == null || !memberId.equals(otp.get("member").getAsString()) || otp.has("used")
                || !otp.get("code").getAsString().equals(RewardsApi.str(body, "OTP"))) {
            api.reply(ex, 200, RewardsApi.failure("401", "The OTP you entered is incorrect"));
            return;
        }
        double byPoints = body.get("PayByPointAmount").getAsDouble();
        double byCard = body.get("PayByCardAmount").getAsDouble();
        double due = order.get("Amount").getAsDouble() + order.get("ProcessingFee").getAsDouble();
        double rate = api.settings.get("pointRate").getAsDouble();
        double points = Math.round(byPoints / rate * 100) / 100.0;
        if (byPoints < 0 || byCard < 0 || Math.abs(byPoints + byCard - due) > 0.01) {
            api.reply(ex, 200, RewardsApi.failure("400", "The payment does not add up to the order amount"));
            return;
        }
        if (points > member.get("points").getAsDouble()) {
            api.reply(ex, 200, RewardsApi.failure("402", "You do not have enough points for this payment"));
            return;
        }
        otp.addProperty("used", true);
        order.addProperty("PointsAmount", byPoints);
        order.addProperty("Points", points);
        order.addProperty("CardAmount", byCard);
        order.addProperty("Status", "Paid");
        order.addProperty("PaymentReferenceNo", "PAY" + RewardsCrypto.randomId(8));
        JsonObject data = new JsonObject();
        data.add("PaymentReferenceNo", order.get("PaymentReferenceNo"));
        data.addProperty("IsPaymentSuccessful", byCard > 0 ? "Pending" : "true");
        if (byCard > 0) {
            String token = RewardsCrypto.randomId(16);
            order.addProperty("Token", token);
            order.addProperty("CashPaid", false);
            String gateway = state.get("gatewayUrl").getAsString();
            // A UPI share names the UPI ID the gateway collects from; a card share, the card.
            boolean upi = "UPI".equals(RewardsApi.str(body, "PGPaymentType"));
            String upiId = upi && body.has("CardData") && body.get("CardData").isJsonObject()
                    ? RewardsApi.str(body.getAsJsonObject("CardData"), "UpiId") : null;
            data.addProperty("Token", token);
            data.addProperty("PaymentGatewayResponseURL", gateway);
            data.addProperty("HtmlForm", "<html><body onload=\"document.forms[0].submit()\">"
                    + "<form method=\"post\" action=\"" + gateway + "\">"
                    + "<input type=\"hidden\" name=\"Token\" value=\"" + token + "\"/>"
                    + "<input type=\"hidden\" name=\"OrderNo\" value=\"" + order.get("OrderNo").getAsString() + "\"/>"
                    + "<input type=\"hidden\" name=\"Amount\" value=\"" + byCard + "\"/>"
                    + "<input type=\"hidden\" name=\"PaymentMode\" value=\"" + (upi ? "UPI" : "Card") + "\"/>"
                    + (upiId != null ? "<input type=\"hidden\" name=\"UpiId\" value=\"" + upiId + "\"/>" : "")
                    + "</form></body></html>");
        }
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static void confirm(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, String orderId)
            throws IOException {
        JsonObject order = find(state.getAsJsonArray("orders"), "OrderId", orderId);
        if (order == null || !member.get("uniqueId").getAsString().equals(order.get("MemberId").getAsString())) {
            api.reply(ex, 200, RewardsApi.failure("404", "No such order"));
            return;
        }
        boolean paid = "Paid".equals(order.get("Status").getAsString())
                && (order.get("CardAmount").getAsDouble() <= 0 || order.get("CashPaid").getAsBoolean());
        boolean enoughPoints = paid && order.get("Points").getAsDouble() <= member.get("points").getAsDouble();
        if (enoughPoints) {
            member.addProperty("points", member.get("points").getAsDouble() - order.get("Points").getAsDouble());
            order.addProperty("Status", "Successful");
            order.addProperty("TransactionDate", System.currentTimeMillis());
            member.getAsJsonArray("redemptions").add(redemption(order));
        } else if (!"Successful".equals(order.get("Status").getAsString())) {
            order.addProperty("Status", "Failed");
        }
        JsonObject data = new JsonObject();
        for (String f : new String[] {"OrderId", "ModuleId", "Status", "RequestId", "Description", "OrderNo", "Amount"}) {
            data.add(f, order.get(f));
        }
        data.add("ReferenceNo", order.get("PaymentReferenceNo"));
        data.addProperty("TransactionDate", order.has("TransactionDate") ? order.get("TransactionDate").getAsLong() : System.currentTimeMillis());
        data.add("PaymentTransactions", payments(order));
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static void cancel(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, String orderId)
            throws IOException {
        JsonObject order = find(state.getAsJsonArray("orders"), "OrderId", orderId);
        // A hotel booking's cancellation names its order by the booking (request) id.
        order = order != null ? order : find(state.getAsJsonArray("orders"), "RequestId", orderId);
        if (order == null || !member.get("uniqueId").getAsString().equals(order.get("MemberId").getAsString())) {
            api.reply(ex, 200, RewardsApi.failure("404", "No such order"));
            return;
        }
        if ("Cancelled".equals(order.get("Status").getAsString())) {
            api.reply(ex, 200, RewardsApi.failure("409", "This order is already cancelled"));
            return;
        }
        // A flight booking's points come back with its cancellation (TravelServices.cancelFlight), not here.
        boolean flight = find(api.section("travelServices").getAsJsonArray("flightBookings"), "OrderId", order.get("OrderId").getAsString()) != null;
        if ("Successful".equals(order.get("Status").getAsString()) && !flight) {
            member.addProperty("points", member.get("points").getAsDouble() + order.get("Points").getAsDouble());
            JsonObject redemption = find(member.getAsJsonArray("redemptions"), "OrderId", orderId);
            if (redemption != null) {
                redemption.addProperty("Status", "Cancelled");
            }
        }
        order.addProperty("Status", "Cancelled");
        JsonObject data = new JsonObject();
        data.addProperty("StatusMasterName", "Cancelled");
        api.reply(ex, 200, RewardsApi.success(data));
    }

    /**
     * The member's goals (the mileage service's "cart"): one active goal product at a time; POST Cart
     * sets it, Remove ends it (and sets NewProductId as the next one when that names a product),
     * Cart answers the active goal and CartHistory every goal, newest first.
     */
    private static void goal(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject member, String method,
                             String path, JsonObject body) throws IOException {
        String memberId = member.get("uniqueId").getAsString();
        if (!state.getAsJsonObject("goals").has(memberId)) {
            state.getAsJsonObject("goals").add(memberId, new JsonArray());
        }
        JsonArray goals = state.getAsJsonObject("goals").getAsJsonArray(memberId);
        JsonObject active = find(goals, "Status", "Active");
        boolean history = path.matches("(?i).*/CartHistory");
        if (path.matches("(?i).*/Remove")) {
            if (active == null || !active.get("Id").getAsString().equals(RewardsApi.str(body, "CurrentCartId"))) {
                api.reply(ex, 200, RewardsApi.failure("404", "This goal is not your current goal"));
                return;
            }
            active.addProperty("Status", "Removed");
            active.addProperty("ModifiedOn", now());
            active = addGoal(api, goals, RewardsApi.str(body, "NewProductId"));
        } else if (!"GET".equals(method) && !history) {
            if (active != null) {
                api.reply(ex, 200, RewardsApi.failure("409", "You already have a goal; replace it instead"));
                return;
            }
            active = addGoal(api, goals, RewardsApi.str(body, "ProductId"));
            if (active == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such product"));
                return;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = goals.size() - 1; i >= 0; i--) {
            JsonObject g = goals.get(i).getAsJsonObject();
            if (history || g == active) {
                JsonObject item = g.deepCopy();
                item.add("Product", find(api.catalogue.getAsJsonArray("products"), "Id", g.get("ProductId").getAsString()));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("CartProducts", list);
        data.addProperty("MemberUniqueId", memberId);
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static JsonObject addGoal(RewardsApi api, JsonArray goals, String productId) {
        if (find(api.catalogue.getAsJsonArray("products"), "Id", productId) == null) {
            return null;
        }
        JsonObject goal = new JsonObject();
        goal.addProperty("Id", "GOAL-" + RewardsCrypto.randomId(6));
        goal.addProperty("ProductId", productId);
        goal.addProperty("Quantity", 1);
        goal.addProperty("Status", "Active");
        goal.addProperty("ModifiedOn", now());
        goals.add(goal);
        return goal;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date());
    }

    /** The order as the member's redemption history lists it. */
    private static JsonObject redemption(JsonObject order) {
        JsonObject r = new JsonObject();
        r.add("MemberIdentitfier", order.get("MemberId"));
        for (String f : new String[] {"OrderId", "RequestId", "OrderNo", "Description", "Status", "ModuleId", "Amount", "TransactionDate"}) {
            r.add(f, order.get(f));
        }
        r.addProperty("CreatedOn", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(order.get("TransactionDate").getAsLong())));
        r.add("pointsAmount", order.get("Points"));
        r.addProperty("Channel", "Rewards");
        JsonArray details = new JsonArray();
        for (JsonElement p : payments(order)) {
            details.add(p);
        }
        r.add("OrderPaymentDetails", details);
        return r;
    }

    private static JsonArray payments(JsonObject order) {
        JsonArray list = new JsonArray();
        if (order.has("Points") && order.get("Points").getAsDouble() > 0) {
            JsonObject p = new JsonObject();
            p.addProperty("TransactionType", "PURCHASE");
            p.addProperty("PaymentType", "POINT");
            p.add("PaymentTypeValue", order.get("Points"));
            p.add("Amount", order.get("PointsAmount"));
            list.add(p);
        }
        if (order.has("CardAmount") && order.get("CardAmount").getAsDouble() > 0) {
            JsonObject p = new JsonObject();
            p.addProperty("TransactionType", "PURCHASE");
            p.addProperty("PaymentType", "CASH");
            p.add("PaymentTypeValue", order.get("CardAmount"));
            p.add("Amount", order.get("CardAmount"));
            list.add(p);
        }
        return list;
    }
}
