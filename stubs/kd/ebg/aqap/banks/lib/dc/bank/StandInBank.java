/*
 * Stand-in for this bank's service: a plain HTTP server on 127.0.0.1 that answers the bank's
 * queries from a JSON ledger. Arguments: the port and the ledger's path.
 */
package kd.ebg.aqap.banks.lib.dc.bank;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;

/**
 * 银行服务替身
 */
public class StandInBank {

    public static void main(String[] args) throws Exception {
        JSONArray accounts = JSON.parseArray(Files.readString(Path.of(args[1])));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext(MessageUtils.URI, exchange -> {
            JSONObject request = JSON.parseObject(exchange.getRequestBody().readAllBytes(), JSONObject.class);
            byte[] reply = JSON.toJSONBytes(answer(accounts, request));
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    /** The reply to one request; a request that carries a currency finds only an account in it. */
    static JSONObject answer(JSONArray accounts, JSONObject request) {
        JSONObject query = request.getJSONObject("body");
        JSONObject account = accounts.stream().map(JSONObject.class::cast)
                .filter(a -> a.getString("accountNo").equals(query.getString("accountNo")))
                .filter(a -> query.getOrDefault("currency", a.get("currency")).equals(a.get("currency")))
                .findFirst().orElse(null);
        if (account == null) {
            return reply("1001", "unknown account " + query.getString("accountNo"), null);
        }
        String start = query.getString(query.containsKey("queryDate") ? "queryDate" : "startDate");
        String end = query.getString(query.containsKey("queryDate") ? "queryDate" : "endDate");
        JSONObject body = new JSONObject();
        String bizCode = request.getString("bizCode");
        switch (bizCode.replace("IESI209", "IESI309")) {
            case "IESI309001":
                for (String key : List.of("acctBal", "onlineActualBal", "workingBalance")) {
                    body.put(key, account.getString(key));
                }
                break;
            case "IESI309020":
                List<JSONObject> balances = within(account, "balanceInfoList", "balDate", start, end);
                balances.forEach(balance -> balance.fluentPut("accountNo", account.get("accountNo"))
                        .fluentPut("currency", account.get("currency")));
                body.put("balanceInfoList", balances);
                break;
            case "IESI309012":
            case "IESI309013":
                List<JSONObject> records = within(account, "acctTranDetailList", "transDate", start, end);
                int pageSize = query.getIntValue("pageSize");
                int from = Math.min((query.getIntValue("pageNo") - 1) * pageSize, records.size());
                body.put("accountNo", account.get("accountNo"));
                body.put("accountName", account.get("accountName"));
                body.put("totalRecord", records.size());
                body.put("acctTranDetailList", records.subList(from, Math.min(from + pageSize, records.size())));
                break;
            default:
                return reply("1002", "unknown business code " + bizCode, null);
        }
        return reply(Response.SUCCESS_CODE, "success", body);
    }

    /** Copies of the account's entries dated (yyyyMMdd) from start to end. */
    private static List<JSONObject> within(JSONObject account, String list, String dateKey, String start, String end) {
        return account.getJSONArray(list).stream().map(entry -> (JSONObject) ((JSONObject) entry).clone())
                .filter(entry -> entry.getString(dateKey).compareTo(start) >= 0 && entry.getString(dateKey).compareTo(end) <= 0)
                .collect(Collectors.toList());
    }

    private static JSONObject reply(String code, String message, JSONObject body) {
        return new JSONObject().fluentPut("code", code).fluentPut("message", message).fluentPut("body", body);
    }
}
