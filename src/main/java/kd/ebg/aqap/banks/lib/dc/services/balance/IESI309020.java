/*
 * Queries daily historical balances for one account over a date range. pack sends the first
 * requested account number with the start and end dates in BASIC_ISO_DATE form (yyyyMMdd, no
 * separators). It uses code IESI209020 when MessageUtils.isAsia() is true and IESI309020
 * otherwise. parse walks the reply's balanceInfoList and builds one BalanceInfo per entry, so a
 * range of several days can yield several results. Unlike the current-balance query, the Asia flag
 * here changes only the code, not the fields read from the reply.
 */
package kd.ebg.aqap.banks.lib.dc.services.balance;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.collect.CollectionUtil;

/**
 * 账户历史余额查询
 */
public class IESI309020 extends AbstractBalanceImpl implements IHisBalance {

    @Override
    public String pack(BankBalanceRequest requestData) {

        JSONObject body = new JSONObject();
        // Only the first account in the list is queried, and an empty list throws
        // IndexOutOfBoundsException.
        body.put("accountNo", requestData.getBankAcntList().get(0).getAccNo());
        body.put("startDate", requestData.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        body.put("endDate", requestData.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));

        if (MessageUtils.isAsia()) {//亚洲特色
            return MessageUtils.send(body, "IESI209020");
        }

        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest requestData, String resMessage) {

        Response response = MessageUtils.receive(resMessage);
        response.checkStatus();

        JSONObject data = response.getBody();
        JSONArray balanceInfoList = data.getJSONArray("balanceInfoList");
        // A missing or empty balanceInfoList gives size 0, so the response holds an empty list
        // instead of failing.
        int size = CollectionUtil.isEmpty(balanceInfoList) ? 0 : balanceInfoList.size();
        List<BalanceInfo> list = new ArrayList<>(8);
        for (int i = 0; i < size; i++) {
            JSONObject bankBalance = balanceInfoList.getJSONObject(i);
            BalanceInfo res = new BalanceInfo();

            String currentBalance = bankBalance.getString("acctBal");//当前余额
            String accountNo = bankBalance.getString("accountNo");//账号
            String balDate = bankBalance.getString("balDate");//余额日期
            // Currency is taken from each reply entry, not from the request.
            String currency = bankBalance.getString("currency");

            // The account is set by passing the whole requested list together with the account
            // number the bank returned for this entry.
            setBankAcnt(res, requestData.getBankAcntList(), accountNo);
            // balDate is parsed with the same yyyyMMdd pattern that pack uses for the query dates.
            setBalanceDate(res, balDate, DateTimeFormatter.BASIC_ISO_DATE);
            setBankCurrency(res, currency);
            setCurrentBalance(res, currentBalance);

            list.add(res);
        }

        return new EBBankBalanceResponse(list);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "IESI309020";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户历史余额查询", "IESI309020_0", "ebg-aqap-banks-lib-dc");
    }

    @Override
    public LocalDate limitDate() {
        return null;
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        MessageUtils.setURI(factory);
    }

}
