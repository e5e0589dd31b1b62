// Stand-in for the rewards API's merchandise, cart, wish list, addresses, checkout, recharge and
// gift cards: each answer is worked out from the request and the member's
// state, seeded from the "shoppingServices" section of stubs/data/rewards.json.
//
// Merchandise (the catalogue's products and category tree): a product's details (Products/{id});
// the list, its filters and sort are RewardsApi.products, which asks inCategory here. Each member's
// cart ("carts": entries {Id, ProductId, Quantity}) is answered as the whole cart after every GET,
// POST (add), PUT (quantity) and DELETE cart/{id}; the wish list is the member's "wishlist" (POST
// adds a product, DELETE Wishlist/{product id} removes it). Addresses per member ("addresses",
// newest first). Checkout turns the cart into a payable request (OfferAndPaymentServices.payable)
// and its items leave the cart once that request's order is confirmed.
// Recharge: operators of the module asked for (DTH or mobile), an operator's regions, its plans by
// category, and Recharge/Request (operator, region, amount range, the operator's number pattern)
// that becomes a payable request. Gift cards: a card's details (GiftCard/Products/{id}), the
// stock of a denomination ("giftCardStock"), and GiftCard/Request, which takes the cards out of
// stock and becomes a payable request.
package rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShoppingServices {
    static final String MERCHANDISE_MODULE = "825362de-db45-11e7-960e-00155dc90735";
    static final String MOBILE_RECHARGE_MODULE = "99aff46f-bdfa-11e7-8376-00155d0a0867";
    static final String DTH_MODULE = "f5bd690b-d9cd-11e7-960e-00155dc90735";
    static final String GIFT_CARD_MODULE = "3a0d3ee2-e422-11e8-9b38-00155dc9974a";

    private ShoppingServices() {
    }

    static boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                         JsonObject body, JsonObject member) throws IOException {
        JsonObject state = api.section("shoppingServices");
        String module = ex.getRequestHeaders().getFirst("ModuleId");
        Matcher m;
        if ((m = Pattern.compile("(?i).*/merchandise/Products/([^/]+)$").matcher(path)).matches()) {
            productDetails(api, ex, m.group(1));
            return true;
        } else if ((m = Pattern.compile("(?i).*/GiftCard/Products/([^/]+)$").matcher(path)).matches()) {
            giftCardDetails(api, ex, state, m.group(1));
            return true;
        } else if (path.matches("(?i).*/Recharge/Operators/?")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("operators")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("Type").getAsString().equals(DTH_MODULE.equalsIgnoreCase(module) ? "dth" : "mobile")) {
                    list.add(o);
                }
            }
            api.reply(ex, 200, RewardsApi.successArray(list));
            return true;
        } else if ((m = Pattern.compile("(?i).*/Recharge/Operators/([^/]+)/Region$").matcher(path)).matches()) {
            JsonObject operator = find(state.getAsJsonArray("operators"), "Code", m.group(1));
            JsonArray list = new JsonArray();
            for (JsonElement code : operator == null ? new JsonArray() : operator.getAsJsonArray("Regions")) {
                list.add(find(state.getAsJsonArray("regions"), "Code", code.getAsString()));
            }
            api.reply(ex, 200, operator == null ? RewardsApi.failureArray("404", "No such operator") : RewardsApi.successArray(list));
            return true;
        } else if ((m = Pattern.compile("(?i).*/Recharge/Operator/([^/]+)/Region/([^/]+)/Plans$").matcher(path)).matches()) {
            plans(api, ex, state, m.group(1), m.group(2));
            return true;
        }
        if (!path.matches("(?i).*/(merchandise/(cart|Wishlist|Address|Checkout)(/.*)?|Recharge/Request|GiftCard/(Request|GetStockBalance))")) {
            return false;
        }
        if (member == null) {
            api.reply(ex, 200, RewardsApi.failure("403", "Please log in again"));
            return true;
        }
        String memberId = member.get("uniqueId").getAsString();
        if ((m = Pattern.compile("(?i).*/merchandise/cart(/([^/]+))?$").matcher(path)).matches()) {
            cart(api, ex, state, method, body, memberId, m.group(2));
        } else if ((m = Pattern.compile("(?i).*/merchandise/Wishlist(/([^/]+))?$").matcher(path)).matches()) {
            JsonArray wishlist = member.getAsJsonArray("wishlist");
            String productId = m.group(2) != null ? m.group(2) : RewardsApi.str(body, "ProductId");
            JsonObject product = find(api.catalogue.getAsJsonArray("products"), "Id", productId);
            if (product == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such product"));
                return true;
            }
            JsonObject entry = null;
            for (JsonElement e : wishlist) {
                if (productId.equals(e.getAsJsonObject().getAsJsonObject("Product").get("Id").getAsString())) {
                    entry = e.getAsJsonObject();
                }
            }
            if ("DELETE".equals(method)) {
                wishlist.remove(entry);
            } else if (entry == null) {
                entry = item("W-", product, 1);
                entry.add("Product", product);
                wishlist.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("CartProducts", wishlist);
            data.addProperty("MemberUniqueId", memberId);
            api.reply(ex, 200, RewardsApi.success(data));
        } else if ((m = Pattern.compile("(?i).*/merchandise/Address(/([^/]+))?$").matcher(path)).matches()) {
            address(api, ex, state, method, body, memberId, m.group(2));
        } else if (path.matches("(?i).*/merchandise/Checkout")) {
            checkout(api, ex, state, body, member);
        } else if (path.matches("(?i).*/Recharge/Request")) {
            rechargeRequest(api, ex, state, body, member, module);
        } else if (path.matches("(?i).*/GiftCard/GetStockBalance")) {
            String productId = RewardsApi.str(body, "BrandProductCode");
            JsonObject card = find(api.catalogue.getAsJsonArray("giftCards"), "Id", productId);
            if (card == null) {
                api.reply(ex, 200, RewardsApi.failure("404", "No such gift card"));
                return true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("BrandName", card.get("Name").getAsString());
            data.addProperty("AvailableQuantity", String.valueOf(stock(state, productId, RewardsApi.str(body, "Denomination"))));
            api.reply(ex, 200, RewardsApi.success(data));
        } else {
            giftCardRequest(api, ex, state, body, member);
        }
        return true;
    }

    /** Whether the product is in this category or in one below it. */
    static boolean inCategory(RewardsApi api, JsonObject product, String categoryId) {
        return categoryId.equals(product.get("CategoryId").getAsString())
                || under(api.catalogue.getAsJsonArray("categories"), categoryId, product.get("CategoryId").getAsString(), false);
    }

    private static boolean under(JsonArray categories, String categoryId, String leaf, boolean inside) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            boolean here = inside || categoryId.equals(c.get("Id").getAsString());
            if ((here && leaf.equals(c.get("Id").getAsString()))
                    || (c.has("SubCategories") && under(c.getAsJsonArray("SubCategories"), categoryId, leaf, here))) {
                return true;
            }
        }
        return false;
    }

    private static void productDetails(RewardsApi api, HttpExchange ex, String id) throws IOException {
        JsonObject p = find(api.catalogue.getAsJsonArray("products"), "Id", id);
        if (p == null) {
            api.reply(ex, 200, RewardsApi.failure("404", "This product is no longer available"));
            return;
        }
        JsonObject data = p.deepCopy();
        data.add("ShortDesc", p.get("Desc"));
        data.add("FullDesc", p.has("FullDesc") ? p.get("FullDesc") : p.get("Desc"));
        // The details name the product's top-level category.
        JsonObject top = null;
        for (JsonElement e : api.catalogue.getAsJsonArray("categories")) {
            if (inCategory(api, p, e.getAsJsonObject().get("Id").getAsString())) {
                top = e.getAsJsonObject();
            }
        }
        JsonObject level1 = new JsonObject();
        level1.addProperty("Name", top == null ? "" : top.get("Name").getAsString());
        JsonObject category = new JsonObject();
        category.add("level1", level1);
        data.add("Category", category);
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static JsonArray memberList(JsonObject state, String name, String memberId) {
        JsonObject lists = state.getAsJsonObject(name);
        if (!lists.has(memberId)) {
            lists.add(memberId, new JsonArray());
        }
        return lists.getAsJsonArray(memberId);
    }

    private static JsonObject item(String prefix, JsonObject product, int quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", prefix + RewardsCrypto.randomId(6));
        item.add("ProductId", product.get("Id"));
        item.addProperty("Quantity", quantity);
        item.addProperty("Status", "Active");
        item.addProperty("ModifiedOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        return item;
    }

    private static void cart(RewardsApi api, HttpExchange ex, JsonObject state, String method, JsonObject body,
                             String memberId, String itemId) throws IOException {
        JsonArray cart = memberList(state, "carts", memberId);
        settleCheckouts(api, state, memberId, cart);
        if ("POST".equals(method)) {
            JsonObject product = find(api.catalogue.getAsJsonArray("products"), "Id", RewardsApi.str(body, "ProductId"));
            int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
            if (product == null || quantity < 1) {
                api.reply(ex, 200, RewardsApi.failure("400", "This product cannot be added to the cart"));
                return;
            }
            JsonObject line = find(cart, "ProductId", product.get("Id").getAsString());
            if (line == null) {
                cart.add(item("C-", product, quantity));
            } else {
                line.addProperty("Quantity", line.get("Quantity").getAsInt() + quantity);
            }
        } else if ("PUT".equals(method) || "DELETE".equals(method)) {
            JsonObject line = find(cart, "Id", itemId != null ? itemId : RewardsApi.str(body, "Id"));
            int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
            if (line == null || ("PUT".equals(method) && quantity < 1)) {
                api.reply(ex, 200, RewardsApi.failure("404", "This item is not in your cart"));
                return;
            }
            if ("PUT".equals(method)) {
                line.addProperty("Quantity", quantity);
            } else {
                cart.remove(line);
            }
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.add("Product", find(api.catalogue.getAsJsonArray("products"), "Id", line.remove("ProductId").getAsString()));
            products.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("CartProducts", products);
        data.addProperty("MemberUniqueId", memberId);
        api.reply(ex, 200, RewardsApi.success(data));
    }

    /** The items of a checkout whose order went through leave the cart. */
    private static void settleCheckouts(RewardsApi api, JsonObject state, String memberId, JsonArray cart) {
        JsonArray orders = api.section("offerAndPaymentServices").getAsJsonArray("orders");
        for (JsonElement e : state.getAsJsonArray("checkouts")) {
            JsonObject checkout = e.getAsJsonObject();
            JsonObject order = find(orders, "RequestId", checkout.get("RequestId").getAsString());
            if (memberId.equals(checkout.get("MemberId").getAsString()) && !checkout.has("Settled")
                    && order != null && "Successful".equals(order.get("Status").getAsString())) {
                checkout.addProperty("Settled", true);
                for (JsonElement id : checkout.getAsJsonArray("Items")) {
                    cart.remove(find(cart, "Id", id.getAsString()));
                }
            }
        }
    }

    private static void address(RewardsApi api, HttpExchange ex, JsonObject state, String method, JsonObject body,
                                String memberId, String id) throws IOException {
        JsonArray addresses = memberList(state, "addresses", memberId);
        if ("POST".equals(method)) {
            String pincode = RewardsApi.str(body, "Pincode");
            String[] required = {"FullName", "ContactNo", "Address1", "City", "State"};
            for (String field : required) {
                if (RewardsApi.str(body, field) == null || RewardsApi.str(body, field).trim().isEmpty()) {
                    api.reply(ex, 200, RewardsApi.failure("400", "Please enter the address in full"));
                    return;
                }
            }
            if (pincode == null || !pincode.matches("[1-9][0-9]{5}")) {
                api.reply(ex, 200, RewardsApi.failure("400", "Please enter a valid pin code"));
                return;
            }
            JsonObject address = new JsonObject();
            address.addProperty("Id", "A-" + RewardsCrypto.randomId(6));
            address.addProperty("Type", "Shipping");
            for (String field : new String[] {"FullName", "ContactNo", "Address1", "Address2", "Landmark", "City", "State", "Pincode"}) {
                address.addProperty(field, RewardsApi.str(body, field));
            }
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(address);
            newestFirst.addAll(addresses);
            state.getAsJsonObject("addresses").add(memberId, newestFirst);
            addresses = newestFirst;
        } else if ("DELETE".equals(method)) {
            JsonObject address = find(addresses, "Id", id);
            if (address == null) {
                api.reply(ex, 200, RewardsApi.failureArray("404", "No such address"));
                return;
            }
            addresses.remove(address);
        }
        api.reply(ex, 200, RewardsApi.successArray(addresses));
    }

    private static void checkout(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject body, JsonObject member)
            throws IOException {
        String memberId = member.get("uniqueId").getAsString();
        JsonArray cart = memberList(state, "carts", memberId);
        settleCheckouts(api, state, memberId, cart);
        JsonArray addresses = memberList(state, "addresses", memberId);
        if (find(addresses, "Id", RewardsApi.str(body, "ShippingAddressId")) == null
                || find(addresses, "Id", RewardsApi.str(body, "BillingAddressId")) == null) {
            api.reply(ex, 200, RewardsApi.failure("400", "Please choose a delivery address"));
            return;
        }
        if (cart.size() == 0) {
            api.reply(ex, 200, RewardsApi.failure("400", "Your shopping cart is empty"));
            return;
        }
        double amount = 0;
        JsonArray items = new JsonArray();
        StringBuilder description = new StringBuilder();
        for (JsonElement e : cart) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = find(api.catalogue.getAsJsonArray("products"), "Id", line.get("ProductId").getAsString());
            amount += product.get("FinalPrice").getAsDouble() * line.get("Quantity").getAsInt();
            items.add(line.get("Id"));
            description.append(description.length() == 0 ? "" : ", ").append(line.get("Quantity").getAsInt())
                    .append(" x ").append(product.get("Name").getAsString());
        }
        JsonObject payable = OfferAndPaymentServices.payable(api, member, MERCHANDISE_MODULE, amount, description.toString());
        JsonObject checkout = new JsonObject();
        checkout.add("RequestId", payable.get("RequestId"));
        checkout.addProperty("MemberId", memberId);
        checkout.add("Items", items);
        checkout.add("ShippingAddressId", body.get("ShippingAddressId"));
        state.getAsJsonArray("checkouts").add(checkout);
        JsonObject data = new JsonObject();
        data.add("RequestId", payable.get("RequestId"));
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static void plans(RewardsApi api, HttpExchange ex, JsonObject state, String operatorCode, String regionCode)
            throws IOException {
        JsonObject operator = find(state.getAsJsonArray("operators"), "Code", operatorCode);
        if (operator == null || !operator.getAsJsonArray("Regions").contains(new JsonPrimitive(regionCode))) {
            api.reply(ex, 200, RewardsApi.failureArray("404", "No plans for this operator and region"));
            return;
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (!operatorCode.equals(plan.get("OperatorCode").getAsString())) {
                continue;
            }
            JsonObject category = find(categories, "CategoryName", plan.get("CategoryName").getAsString());
            if (category == null) {
                category = new JsonObject();
                category.add("CategoryName", plan.get("CategoryName"));
                category.add("Plans", new JsonArray());
                categories.add(category);
            }
            JsonObject entry = new JsonObject();
            for (String f : new String[] {"CategoryId", "Amount", "Value", "Validity", "FullDescription"}) {
                entry.add(f, plan.get(f));
            }
            category.getAsJsonArray("Plans").add(entry);
        }
        api.reply(ex, 200, RewardsApi.successArray(categories));
    }

    private static void rechargeRequest(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject body,
                                        JsonObject member, String module) throws IOException {
        JsonObject operator = find(state.getAsJsonArray("operators"), "Code", RewardsApi.str(body, "OperatorCode"));
        String account = RewardsApi.str(body, "AccountNo");
        String region = RewardsApi.str(body, "RegionCode");
        double amount;
        try {
            amount = Double.parseDouble(RewardsApi.str(body, "Amount"));
        } catch (RuntimeException e) {
            amount = -1;
        }
        String failure = null;
        if (operator == null) {
            failure = "Please choose an operator";
        } else if (operator.getAsJsonArray("Regions").size() > 0
                && (region == null || !operator.getAsJsonArray("Regions").contains(new JsonPrimitive(region)))) {
            failure = "Please choose the operator's circle";
        } else if (account == null || !account.trim().matches(operator.get("Validation").getAsString())) {
            failure = "dth".equals(operator.get("Type").getAsString())
                    ? "Please enter a valid subscriber ID" : "Please enter a valid mobile number";
        } else if (amount < operator.get("MinAmount").getAsDouble() || amount > operator.get("MaxAmount").getAsDouble()) {
            failure = "The amount must be between Rs " + operator.get("MinAmount").getAsInt() + " and Rs "
                    + operator.get("MaxAmount").getAsInt();
        }
        if (failure != null) {
            api.reply(ex, 200, RewardsApi.failure("400", failure));
            return;
        }
        boolean dth = "dth".equals(operator.get("Type").getAsString());
        JsonObject payable = OfferAndPaymentServices.payable(api, member, dth ? DTH_MODULE : MOBILE_RECHARGE_MODULE, amount,
                (dth ? "DTH recharge " : "Mobile recharge ") + account.trim());
        JsonObject request = body.deepCopy();
        request.add("RequestId", payable.get("RequestId"));
        request.add("MemberId", member.get("uniqueId"));
        state.getAsJsonArray("rechargeRequests").add(request);
        api.reply(ex, 200, RewardsApi.success(payable.get("RequestId")));
    }

    private static int stock(JsonObject state, String productId, String denomination) {
        JsonObject stock = state.getAsJsonObject("giftCardStock").getAsJsonObject(productId);
        return stock == null || denomination == null || !stock.has(denomination) ? 0 : stock.get(denomination).getAsInt();
    }

    private static void giftCardDetails(RewardsApi api, HttpExchange ex, JsonObject state, String id) throws IOException {
        JsonObject card = find(api.catalogue.getAsJsonArray("giftCards"), "Id", id);
        JsonObject details = state.getAsJsonObject("giftCardDetails").getAsJsonObject(id);
        if (card == null || details == null) {
            api.reply(ex, 200, RewardsApi.failure("404", "This gift card is no longer available"));
            return;
        }
        JsonObject data = card.deepCopy();
        for (Map.Entry<String, JsonElement> e : details.entrySet()) {
            data.add(e.getKey(), e.getValue());
        }
        data.addProperty("MinPrice", card.get("MinPrice").getAsString());
        data.addProperty("MaxPrice", card.get("MaxPrice").getAsString());
        api.reply(ex, 200, RewardsApi.success(data));
    }

    private static void giftCardRequest(RewardsApi api, HttpExchange ex, JsonObject state, JsonObject body, JsonObject member)
            throws IOException {
        String productId = RewardsApi.str(body, "ProductId");
        JsonObject card = find(api.catalogue.getAsJsonArray("giftCards"), "Id", productId);
        double amount = body.has("Amount") ? body.get("Amount").getAsDouble() : 0;
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
        JsonObject details = card == null ? null : state.getAsJsonObject("giftCardDetails").getAsJsonObject(productId);
        String failure = null;
        String denomination = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        boolean slab = card != null && "Slab".equalsIgnoreCase(card.get("PriceType").getAsString());
        if (card == null || details == null) {
            failure = "This gift card is no longer available";
        } else if (quantity < 1) {
            failure = "Please choose how many cards to buy";
        } else if (slab ? !details.getAsJsonArray("Denominations").contains(new JsonPrimitive(denomination))
                : amount < card.get("MinPrice").getAsDouble() || amount > card.get("MaxPrice").getAsDouble()) {
            failure = "Please choose a valid amount";
        } else if (slab && stock(state, productId, denomination) < quantity) {
            failure = "Only " + stock(state, productId, denomination) + " cards of this amount are left";
        }
        if (failure != null) {
            api.reply(ex, 200, RewardsApi.failure("400", failure));
            return;
        }
        if (slab) {
            state.getAsJsonObject("giftCardStock").getAsJsonObject(productId)
                    .addProperty(denomination, stock(state, productId, denomination) - quantity);
        }
        JsonObject payable = OfferAndPaymentServices.payable(api, member, GIFT_CARD_MODULE, amount * quantity,
                quantity + " x " + card.get("Name").getAsString() + " Rs " + denomination);
        JsonObject request = body.deepCopy();
        request.add("RequestId", payable.get("RequestId"));
        request.add("MemberId", member.get("uniqueId"));
        state.getAsJsonArray("giftCardRequests").add(request);
        api.reply(ex, 200, RewardsApi.success(payable.get("RequestId")));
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
}
