// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.balance.bank;

import java.time.LocalDate;
import java.util.List;

import kd.ebg.aqap.common.model.BankAcnt;

/**
 * The host's request for the balances of accounts.
 */
public class BankBalanceRequest {

    private List<BankAcnt> bankAcntList;
    private String bankCurrency;
    private LocalDate startDate;
    private LocalDate endDate;

    public List<BankAcnt> getBankAcntList() {
        return bankAcntList;
    }

    public void setBankAcntList(List<BankAcnt> bankAcntList) {
        this.bankAcntList = bankAcntList;
    }

    public String getBankCurrency() {
        return bankCurrency;
    }

    public void setBankCurrency(String bankCurrency) {
        this.bankCurrency = bankCurrency;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }
}
