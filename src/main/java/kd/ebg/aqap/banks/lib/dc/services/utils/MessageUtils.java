/*
 * This bank's message layer. A request is a JSON object holding the business code and the body; a
 * reply holds a status code, a message and the body.
 */
package kd.ebg.aqap.banks.lib.dc.services.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * 报文工具
 */
public class MessageUtils {

    /** The path of the bank's service; the host supplies the address. */
    public static final String URI = "/dc/gateway";

    /** Whether the bank's Asia variant (亚洲特色) is set up, by the JVM setting dc.asia. */
    public static boolean isAsia() {
        return Boolean.getBoolean("dc.asia");
    }

    public static void setURI(ConnectionFactory factory) {
        factory.setUri(URI);
    }

    /** The request text that the host sends; it opens no connection. */
    public static String send(JSONObject body, String bizCode) {
        return new JSONObject().fluentPut("bizCode", bizCode).fluentPut("body", body).toJSONString();
    }

    public static Response receive(String resMessage) {
        return new Response(JSON.parseObject(resMessage));
    }

    /** One record of acctTranDetailList; a record whose date or amount can't be read throws. */
    public static DetailInfo parseDetail(JSONObject record) {
        DetailInfo detailInfo = new DetailInfo();
        detailInfo.setTransDate(LocalDate.parse(record.getString("transDate"), DateTimeFormatter.BASIC_ISO_DATE));
        detailInfo.setAmount(new BigDecimal(record.getString("amount")));
        detailInfo.setDcFlag(record.getString("dcFlag"));
        detailInfo.setBalance(record.getBigDecimal("balance"));
        detailInfo.setCurrency(record.getString("currency"));
        detailInfo.setOppAccountNo(record.getString("oppAccountNo"));
        detailInfo.setOppAccountName(record.getString("oppAccountName"));
        detailInfo.setSummary(record.getString("summary"));
        return detailInfo;
    }
}
