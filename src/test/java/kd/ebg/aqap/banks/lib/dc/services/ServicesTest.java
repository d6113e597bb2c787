/*
 * Exercises the four balance and detail services without a network. Each test builds the host's
 * request from JSON, packs it, compares the packed JSON, and feeds hand-written reply texts into
 * parse. The dc.asia system property switches the current-balance service to its other mode and is
 * cleared after every test. The paging test depends on a service carrying its page number from one
 * parse into the next pack.
 */
package kd.ebg.aqap.banks.lib.dc.services;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309001;
import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309020;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309012;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309013;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.DetailInfo;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Packs a request and parses a reply through each service, as the host calls it.
 */
public class ServicesTest {

    /**
     * Only the start of a success reply, up to the opening of the body. Each reply appends a body
     * object plus an extra closing brace. fastjson accepts the single-quoted keys.
     */
    private static final String OK = "{'code':'0000','body':";
    /**
     * The three amounts differ so that each assertion shows which field fed which balance: 10.5 is
     * the current balance in normal mode, 9 the available balance, and 8 the current balance in
     * Asia mode.
     */
    private static final String BALANCE = OK + "{'acctBal':'10.5','onlineActualBal':'9','workingBalance':'8'}}";
    /**
     * The date is in yyyyMMdd form, as parseDetail reads it with BASIC_ISO_DATE. The record has
     * only a date and an amount; the other detail fields stay null.
     */
    private static final String RECORD = "{'transDate':'20261201','amount':'5'}";

    /**
     * Two accounts let the tests show two things: the current-balance service packs only the first
     * account (A1), and historical replies are matched to accounts by number (A2). The dashed
     * dates are read into LocalDate by fastjson.
     */
    private final BankBalanceRequest balances = JSON.parseObject("{'bankAcntList':[{'accNo':'A1'},{'accNo':'A2'}],"
            + "'bankCurrency':'CNY','startDate':'2026-12-01','endDate':'2026-12-02'}", BankBalanceRequest.class);
    private final BankDetailRequest details = JSON.parseObject(
            "{'acnt':{'accNo':'A1'},'startDate':'2026-12-01','endDate':'2026-12-02'}", BankDetailRequest.class);

    private static JSONObject body(String packed) {
        return JSON.parseObject(packed).getJSONObject("body");
    }

    /**
     * Without this, dc.asia set in one test would leak into whichever tests run after it.
     */
    @After
    public void clearAsia() {
        System.clearProperty("dc.asia");
    }

    @Test
    public void currentBalanceAndErrorReply() {
        IESI309001 service = new IESI309001();
        String packed = service.pack(balances);
        // In normal mode the body carries only the first account's number, with no currency and no
        // dates.
        assertEquals(JSON.parseObject("{'bizCode':'IESI309001','body':{'accountNo':'A1'}}"), JSON.parseObject(packed));
        BalanceInfo info = service.parse(balances, BALANCE).getBalanceInfos().get(0);
        assertEquals("A1", info.getBankAcnt().getAccNo());
        assertEquals(new BigDecimal("10.5"), info.getCurrentBalance());
        assertEquals(new BigDecimal("9"), info.getAvailableBalance());
        assertEquals("CNY", info.getBankCurrency());

        // With dc.asia on, the code becomes IESI209001 and the body gains the request's currency.
        // The current balance then comes from workingBalance (8) instead of acctBal (10.5).
        System.setProperty("dc.asia", "true");
        packed = service.pack(balances);
        assertEquals("IESI209001", JSON.parseObject(packed).getString("bizCode"));
        assertEquals("CNY", body(packed).getString("currency"));
        assertEquals(new BigDecimal("8"), service.parse(balances, BALANCE).getBalanceInfos().get(0).getCurrentBalance());

        // An error reply with no body throws a RuntimeException whose message is the code, a space
        // and the bank's message.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> service.parse(balances, "{'code':'E404','message':'unknown account'}"));
        assertEquals("E404 unknown account", e.getMessage());
    }

    @Test
    public void historicalBalances() {
        IESI309020 service = new IESI309020();
        // The request's dates are sent as yyyyMMdd, so 2026-12-01 becomes "20261201".
        JSONObject sent = body(service.pack(balances));
        assertEquals("20261201", sent.getString("startDate"));
        assertEquals("20261202", sent.getString("endDate"));

        // The second row's balDate 20261202 becomes the balance date. Its currency USD overrides
        // the request's CNY, and accountNo A2 is resolved to the second requested account.
        List<BalanceInfo> infos = service.parse(balances, OK + "{'balanceInfoList':["
                + "{'accountNo':'A2','balDate':'20261201','currency':'CNY','acctBal':'1'},"
                + "{'accountNo':'A2','balDate':'20261202','currency':'USD','acctBal':'2'}]}}").getBalanceInfos();
        assertEquals(2, infos.size());
        assertEquals("A2", infos.get(1).getBankAcnt().getAccNo());
        assertEquals(LocalDate.of(2026, 12, 2), infos.get(1).getBalanceDate());
        assertEquals("USD", infos.get(1).getBankCurrency());
        // A body without balanceInfoList gives an empty list rather than an exception.
        assertTrue(service.parse(balances, OK + "{}}").getBalanceInfos().isEmpty());
    }

    @Test
    public void todaysDetailsPageUntilAllRecordsAreFetched() {
        IESI309012 service = new IESI309012();
        JSONObject sent = body(service.pack(details));
        // The today's-detail service sends the current date as queryDate, ignoring the request's
        // range, and starts at page 1.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), sent.getString("queryDate"));
        assertEquals(1, sent.getIntValue("pageNo"));

        // Each page holds one record but reports 25 in total. The last page is therefore decided
        // from totalRecord and the page number, not from how many records arrived. Here it takes
        // three parses: the next page number is 2, then 3, and then isLastPage is true.
        String page = OK + "{'totalRecord':25,'acctTranDetailList':[" + RECORD + "]}}";
        for (int pageNo = 2; pageNo <= 3; pageNo++) {
            service.parse(details, page);
            assertFalse(service.isLastPage());
            assertEquals(pageNo, body(service.pack(details)).getIntValue("pageNo"));
        }
        service.parse(details, page);
        assertTrue(service.isLastPage());
        // A record without transDate makes the whole parse throw.
        assertThrows(RuntimeException.class, () -> service.parse(details, OK + "{'totalRecord':1,'acctTranDetailList':[{}]}}"));
    }

    @Test
    public void historicalDetailsFailOnMalformedRecord() {
        IESI309013 service = new IESI309013();
        // pack runs before parse, as the host calls them.
        service.pack(details);
        // Left open after the first record, so each use appends a second record and closes the
        // list and braces. totalRecord 10 fits in one page, so the first parse already marks the
        // last page.
        String reply = OK + "{'accountNo':'A1','accountName':'Acme','totalRecord':10,'acctTranDetailList':[" + RECORD + ",";
        List<DetailInfo> list = service.parse(details, reply + RECORD + "]}}").getDetailInfos();
        assertTrue(service.isLastPage());
        assertEquals(2, list.size());
        for (DetailInfo detail : list) {
            // The account number and name come from the top of the body and are copied onto every
            // record.
            assertEquals("A1", detail.getAccNo());
            assertEquals("Acme", detail.getAccName());
            assertEquals(LocalDate.of(2026, 12, 1), detail.getTransDate());
            assertEquals(new BigDecimal("5"), detail.getAmount());
        }
        // A dashed date doesn't match yyyyMMdd, and one bad record fails the whole page rather
        // than being skipped.
        assertThrows(RuntimeException.class, () -> service.parse(details, reply + "{'transDate':'2026-12-01','amount':'1'}]}}"));
    }
}
