// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.balance.bank;

import java.util.List;

/**
 * The balances that a balance service hands back to the host.
 */
public class EBBankBalanceResponse {

    private final List<BalanceInfo> balanceInfos;

    public EBBankBalanceResponse(List<BalanceInfo> balanceInfos) {
        this.balanceInfos = balanceInfos;
    }

    public List<BalanceInfo> getBalanceInfos() {
        return balanceInfos;
    }
}
