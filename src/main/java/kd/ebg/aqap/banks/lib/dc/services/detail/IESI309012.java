/*
 * Fetches today's transaction details for one account one page at a time, ten records per page.
 * Paging state lives in the inherited current-page and last-page fields. pack reads the current
 * page to build the request, and parse uses totalRecord to decide whether another page follows and
 * advances the page number. The caller therefore alternates pack and parse until last page is set.
 * Each record is converted by MessageUtils.parseDetail and stamped with the account number and
 * name from the reply header.
 */
package kd.ebg.aqap.banks.lib.dc.services.detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.collect.CollectionUtil;

/**
 * 账户单日明细列表查询
 */
public class IESI309012 extends AbstractDetailImpl implements IDetail {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(IESI309012.class);

    @Override
    public void configFactory(ConnectionFactory factory) {
        MessageUtils.setURI(factory);
    }

    @Override
    public String pack(BankDetailRequest requestData) {

        JSONObject body = new JSONObject();
        body.put("accountNo", requestData.getAcnt().getAccNo());
        // The query date is always the current system date, and no dates from the request are
        // used.
        body.put("queryDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));

        int p = Integer.parseInt(this.getCurrentPage());
        // A page of 0 is treated as the first page and written back, so parse later computes the
        // next page from 1.
        if (p == 0) {
            p = 1;
            this.setCurrentPage(1);
        }

        body.put("pageNo", p);
        // This page size must match the 10 used in parse to decide whether more pages remain.
        body.put("pageSize", 10);

        if (MessageUtils.isAsia()) {//亚洲特色
            return MessageUtils.send(body, "IESI209012");
        }

        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest requestData, String resMessage) {

        // Last page is set up front, so a reply with totalRecord of 0 ends paging without further
        // checks.
        this.setLastPage(true);
        Response response = MessageUtils.receive(resMessage);
        response.checkStatus();

        JSONObject data = response.getBody();
        String accountNo = data.getString("accountNo");//账号
        String accountName = data.getString("accountName");//户名
        int totalRecord = data.getIntValue("totalRecord");

        List<DetailInfo> detailInfoList = new ArrayList<>(8);
        if (totalRecord > 0) {

            JSONArray acctTranDetailList = data.getJSONArray("acctTranDetailList");
            int size = CollectionUtil.isEmpty(acctTranDetailList) ? 0 : acctTranDetailList.size();
            for (int i = 0; i < size; i++) {
                try {
                    JSONObject acctDetail = acctTranDetailList.getJSONObject(i);

                    DetailInfo detailInfo = MessageUtils.parseDetail(acctDetail);

                    detailInfo.setAccNo(accountNo);
                    detailInfo.setAccName(accountName);

                    detailInfoList.add(detailInfo);

                } catch (Exception e) {
                    logger.info("解析第{}条明细失败。", i);
                    throw e;
                }
            }
            int p = Integer.parseInt(this.getCurrentPage());
            // Example with totalRecord 25: on page 1, 25 > 10, so page 2 follows. On page 2, 25 >
            // 20, so page 3 follows. On page 3, 25 > 30 is false, so it stays the last page.
            if (totalRecord > (p * 10)) {
                this.setLastPage(false);
                this.setCurrentPage(p + 1);
            }
        }
        return new EBBankDetailResponse(detailInfoList);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "IESI309012";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户单日明细列表查询", "IESI309012_0", "ebg-aqap-banks-lib-dc");
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }
}
