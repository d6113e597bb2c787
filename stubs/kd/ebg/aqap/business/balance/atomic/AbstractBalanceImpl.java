// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * Base of a bank's balance services: the host calls configFactory, pack, then parse with the reply.
 */
public abstract class AbstractBalanceImpl {

    public abstract String pack(BankBalanceRequest requestData);

    public abstract EBBankBalanceResponse parse(BankBalanceRequest requestData, String resMessage);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    public abstract void configFactory(ConnectionFactory factory);

    protected void setBankAcnt(BalanceInfo info, BankAcnt acnt) {
        info.setBankAcnt(acnt);
    }

    protected void setBankAcnt(BalanceInfo info, List<BankAcnt> acnts, String accNo) {
        acnts.stream().filter(acnt -> acnt.getAccNo().equals(accNo)).findFirst()
                .ifPresent(info::setBankAcnt);
    }

    protected void setAvailableBalance(BalanceInfo info, String amount) {
        info.setAvailableBalance(new BigDecimal(amount));
    }

    protected void setCurrentBalance(BalanceInfo info, String amount) {
        info.setCurrentBalance(new BigDecimal(amount));
    }

    protected void setBankCurrency(BalanceInfo info, String currency) {
        info.setBankCurrency(currency);
    }

    protected void setBalanceDateTime(BalanceInfo info, LocalDateTime dateTime) {
        info.setBalanceDateTime(dateTime);
    }

    protected void setBalanceDate(BalanceInfo info, String date, DateTimeFormatter formatter) {
        info.setBalanceDate(LocalDate.parse(date, formatter));
    }
}
