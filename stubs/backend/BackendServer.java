// Stand-in for the app's backend server (not to be had): an in-memory HTTP server on 127.0.0.1
// that does the work of each call ApiServiceProvider makes. Point the app at it with the system
// property maskparty.api.url = url().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class BackendServer {
  private final HttpServer server;
  private final Gson gson = new Gson();
  private final String wechatAppId;
  private final String wechatMerchantId;
  private final String wechatKey;
  private final String alipayAppId;
  /** The signed-in user of each session key. */
  private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
  private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
  private final List<JsonObject> orders = new CopyOnWriteArrayList<>();
  private final AtomicLong orderNumbers = new AtomicLong(1000);

  public BackendServer(String wechatAppId, String wechatMerchantId, String wechatKey, String alipayAppId)
      throws IOException {
    this.wechatAppId = wechatAppId;
    this.wechatMerchantId = wechatMerchantId;
    this.wechatKey = wechatKey;
    this.alipayAppId = alipayAppId;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /** Signs a user in: calls carrying this session key act on this user. */
  public void signIn(String sessionKey, String userJson) {
    sessions.put(sessionKey, gson.fromJson(userJson, JsonObject.class));
  }

  public JsonObject user(String sessionKey) {
    return sessions.get(sessionKey);
  }

  public List<JsonObject> feedback() {
    return feedback;
  }

  public List<JsonObject> orders() {
    return orders;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String session = exchange.getRequestHeaders().getFirst("Session-Key");
    JsonObject user = session == null ? null : sessions.get(session);
    JsonObject answer = new JsonObject();
    if (user == null) {
      answer.addProperty("code", 401);
      answer.addProperty("msg", "请先登录");
    } else {
      answer.addProperty("code", 200);
      answer.addProperty("msg", "ok");
      switch (exchange.getRequestURI().getPath()) {
        case "/user/update":
          gson.fromJson(body, JsonObject.class).entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
          answer.add("data", user);
          break;
        case "/feedback":
          JsonObject entry = gson.fromJson(body, JsonObject.class);
          entry.addProperty("user", user.get("id").getAsString());
          feedback.add(entry);
          break;
        case "/logout":
          sessions.remove(session);
          break;
        case "/order/create":
          JsonObject data = new JsonObject();
          data.add("order", createOrder(form(body), user));
          answer.add("data", data);
          break;
        default:
          answer.addProperty("code", 404);
          answer.addProperty("msg", "no such call");
      }
    }
    byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, out.length);
    try (OutputStream stream = exchange.getResponseBody()) {
      stream.write(out);
    }
  }

  private JsonObject createOrder(Map<String, String> form, JsonObject user) {
    String orderNo = String.valueOf(orderNumbers.incrementAndGet());
    JsonObject order = new JsonObject();
    order.addProperty("order_no", orderNo);
    order.addProperty("user", user.get("id").getAsString());
    form.forEach(order::addProperty);
    String subject = form.get("product_type") + "-" + form.get("product_id");
    switch (String.valueOf(form.get("pay_channel"))) {
      case "4":
        // The order string that Alipay's app-payment SDK takes also carries timestamp, sign_type
        // and an RSA sign over the other fields. This one has none of them, so it only gives the
        // app a string to pass on.
        order.addProperty("pay_info", "app_id=" + alipayAppId + "&biz_content={\"out_trade_no\":\"" + orderNo
            + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
            + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0");
        break;
      case "1":
        // WeChat's app pay request, signed as WeChat asks: MD5 over the sorted fields and the key.
        Map<String, String> request = new TreeMap<>();
        request.put("appid", wechatAppId);
        request.put("partnerid", wechatMerchantId);
        // A real prepayid is the one WeChat's unified-order call returns. This one is built from
        // the local order number, so WeChat has no order under it.
        request.put("prepayid", "wx" + orderNo);
        request.put("package", "Sign=WXPay");
        request.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        request.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        request.put("sign", md5(signed.append("key=").append(wechatKey).toString()).toUpperCase());
        order.addProperty("pay_info", gson.toJson(request));
        break;
      default:
        order.addProperty("pay_info", "");
    }
    orders.add(order);
    return order;
  }

  private static Map<String, String> form(String body) {
    Map<String, String> fields = new TreeMap<>();
    for (String pair : body.split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2) {
        fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
      }
    }
    return fields;
  }

  private static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
