/*
 * Queries the current balance of one bank account. pack puts the first requested account number
 * into a JSON body and passes it to MessageUtils.send with a business code, and parse turns the
 * reply into a single BalanceInfo. When MessageUtils.isAsia() is true, both halves switch
 * together. The request also carries the currency and is sent under code IESI209001, and the
 * current balance is read from workingBalance instead of acctBal. parse reads the same request
 * object that pack saw, for its account list and currency.
 */
package kd.ebg.aqap.banks.lib.dc.services.balance;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.time.LocalDateTime;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * 账户余额查询
 */
public class IESI309001 extends AbstractBalanceImpl implements IBalance {

    @Override
    public String pack(BankBalanceRequest requestData) {

        JSONObject body = new JSONObject();
        // Only the first account is sent, and an empty account list throws
        // IndexOutOfBoundsException here.
        body.put("accountNo", requestData.getBankAcntList().get(0).getAccNo());
        if (MessageUtils.isAsia()) {//亚洲特色
            body.put("currency", requestData.getBankCurrency());
            return MessageUtils.send(body, "IESI209001");
        }
        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest requestData, String resMessage) {

        BalanceInfo res = new BalanceInfo();

        Response response = MessageUtils.receive(resMessage);
        response.checkStatus();

        JSONObject data = response.getBody();
        String availableBalance = data.getString("onlineActualBal");//可用余额
        String currentBalance = data.getString("acctBal");//当前余额

        if (MessageUtils.isAsia()) {//亚洲特色
            currentBalance = data.getString("workingBalance");
        }

        setBankAcnt(res, requestData.getBankAcntList().get(0));
        setAvailableBalance(res, availableBalance);
        // The balance time is stamped locally when the reply is parsed, not taken from the bank.
        // The currency comes from the request, not from the reply.
        setBalanceDateTime(res, LocalDateTime.now());
        setBankCurrency(res, requestData.getBankCurrency());
        setCurrentBalance(res, currentBalance);

        return new EBBankBalanceResponse(Lists.newArrayList(res));
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "IESI309001";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户余额查询", "IESI309001_0", "ebg-aqap-banks-lib-dc");
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        MessageUtils.setURI(factory);
    }

}
