/*
 * The host's part: drives one service as the host does and prints what comes back. Arguments: the
 * bank's address, a job and the job's arguments, as in the README.
 */
package kd.ebg.aqap.banks.lib.dc.example;

import com.alibaba.fastjson.JSON;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.util.List;

import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309001;
import kd.ebg.aqap.banks.lib.dc.services.balance.IESI309020;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309012;
import kd.ebg.aqap.banks.lib.dc.services.detail.IESI309013;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * 宿主示例
 */
public class HostExample {

    /**
     * Runs one job against the bank: args[0] is the bank's address, args[1] the job, args[2] the
     * account number, and further arguments are either a currency or a date range. Fewer than
     * three arguments fails at args[2], before any request is sent.
     */
    public static void main(String[] args) throws Exception {
        BankAcnt acnt = new BankAcnt();
        acnt.setAccNo(args[2]);
        BankBalanceRequest balanceRequest = new BankBalanceRequest();
        balanceRequest.setBankAcntList(List.of(acnt));
        BankDetailRequest detailRequest = new BankDetailRequest();
        detailRequest.setAcnt(acnt);
        // Exactly four arguments means args[3] is a currency and no dates are set. Five or more
        // means args[3] and args[4] are a start and end date in yyyy-MM-dd form, set on both
        // requests, and no currency is set. For example, "2026-12-01 2026-12-02" gives a two-day
        // range.
        if (args.length == 4) {
            balanceRequest.setBankCurrency(args[3]);
        } else if (args.length > 4) {
            // Dates are parsed outside the try below, so a malformed date ends the program with an
            // uncaught exception rather than with the "bank error" exit.
            balanceRequest.setStartDate(LocalDate.parse(args[3]));
            balanceRequest.setEndDate(LocalDate.parse(args[4]));
            detailRequest.setStartDate(LocalDate.parse(args[3]));
            detailRequest.setEndDate(LocalDate.parse(args[4]));
        }
        ConnectionFactory factory = new ConnectionFactory();
        try {
            // Any job ending in "balance" picks a balance service. Exactly "balance" gives the
            // current-balance service IESI309001, and any other such job gives IESI309020. Jobs
            // not ending in "balance" go to the detail branch.
            if (args[1].endsWith("balance")) {
                AbstractBalanceImpl service = "balance".equals(args[1]) ? new IESI309001() : new IESI309020();
                // configFactory has to come before getUri, because the URL is args[0] followed by
                // whatever URI the service left in the factory.
                service.configFactory(factory);
                System.out.println(service.getBizDesc());
                String reply = post(args[0] + factory.getUri(), service.pack(balanceRequest));
                service.parse(balanceRequest, reply).getBalanceInfos().forEach(info -> System.out.println(JSON.toJSONString(info)));
            } else {
                // Exactly "detail" gives IESI309012. Every other job not ending in "balance" gives
                // IESI309013, so a mistyped job still runs a historical-detail query.
                AbstractDetailImpl service = "detail".equals(args[1]) ? new IESI309012() : new IESI309013();
                service.configFactory(factory);
                System.out.println(service.getBizDesc());
                // Posts the same request object again for each page; the service itself tracks
                // which page to ask for next between parse and pack. The loop runs once unless the
                // service reports that it supports paging. It then stops when parse marks the last
                // page.
                do {
                    String reply = post(args[0] + factory.getUri(), service.pack(detailRequest));
                    service.parse(detailRequest, reply).getDetailInfos().forEach(info -> System.out.println(JSON.toJSONString(info)));
                } while (service.isSupportPage() && !service.isLastPage());
            }
        } catch (RuntimeException e) {
            // A RuntimeException from parse, such as a non-success bank code or a record that
            // can't be read, is printed and the process exits with status 1. Checked I/O failures
            // from post are not caught here and propagate out of main.
            System.err.println("bank error: " + e.getMessage());
            System.exit(1);
        }
    }

    private static String post(String url, String text) throws Exception {
        // Uses a fresh client per call and sends the text as the POST body. The reply body is
        // returned whatever the HTTP status, so errors surface only through the bank's own status
        // code in parse.
        HttpRequest request = HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(text)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
