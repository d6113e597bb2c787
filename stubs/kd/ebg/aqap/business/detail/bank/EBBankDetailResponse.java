// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.detail.bank;

import java.util.List;

import kd.ebg.aqap.common.model.DetailInfo;

/**
 * The transaction details that a detail service hands back to the host.
 */
public class EBBankDetailResponse {

    private final List<DetailInfo> detailInfos;

    public EBBankDetailResponse(List<DetailInfo> detailInfos) {
        this.detailInfos = detailInfos;
    }

    public List<DetailInfo> getDetailInfos() {
        return detailInfos;
    }
}
