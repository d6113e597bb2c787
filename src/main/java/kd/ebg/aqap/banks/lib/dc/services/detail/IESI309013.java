/*
 * Fetches historical transaction details for one account between a start and an end date, ten
 * records per request page. pack sends the range in yyyyMMdd form with the page number held in the
 * inherited current-page field, under code IESI209013 when MessageUtils.isAsia() is true. parse
 * converts each entry through MessageUtils.parseDetail, fills in the account number and name from
 * the reply header, and then either advances the page or leaves it marked as the last page. Its
 * paging works like the single-day detail query, so a change to the page size must be made in both
 * pack and parse.
 */
package kd.ebg.aqap.banks.lib.dc.services.detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.lib.dc.services.utils.MessageUtils;
import kd.ebg.aqap.banks.lib.dc.services.utils.Response;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.collect.CollectionUtil;

/**
 * 账户历史明细列表查询
 */
public class IESI309013 extends AbstractDetailImpl implements IHisDetail {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(IESI309013.class);

    @Override
    public void configFactory(ConnectionFactory factory) {
        MessageUtils.setURI(factory);
    }

    @Override
    public String pack(BankDetailRequest requestData) {

        JSONObject body = new JSONObject();
        body.put("accountNo", requestData.getAcnt().getAccNo());
        body.put("startDate", requestData.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        body.put("endDate", requestData.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));

        int p = Integer.parseInt(this.getCurrentPage());
        // A zero page means paging has not started, so it becomes 1 and is stored for parse to
        // advance from.
        if (p == 0) {
            p = 1;
            this.setCurrentPage(1);
        }

        body.put("pageNo", p);
        body.put("pageSize", 10);

        if (MessageUtils.isAsia()) {//亚洲特色
            return MessageUtils.send(body, "IESI209013");
        }

        return MessageUtils.send(body, getBizCode());
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest requestData, String resMessage) {

        // Defaulting to last page means any reply without records stops the loop, and only the
        // check below can clear it.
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
            // A missing or empty acctTranDetailList yields no entries even when totalRecord is
            // positive, but the page is still advanced below.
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
            // For totalRecord 10 on page 1, 10 > 10 is false, so an exact multiple of the page
            // size needs no extra empty request.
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
        return "IESI309013";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("账户历史明细列表查询", "IESI309013_0", "ebg-aqap-banks-lib-dc");
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }
}
