// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;

/**
 * Base of a bank's detail services; the host pages while isSupportPage() and not isLastPage().
 */
public abstract class AbstractDetailImpl {

    private String currentPage = "0";
    private boolean lastPage;

    public abstract String pack(BankDetailRequest requestData);

    public abstract EBBankDetailResponse parse(BankDetailRequest requestData, String resMessage);

    public abstract String getDeveloper();

    public abstract String getBizCode();

    public abstract String getBizDesc();

    public abstract void configFactory(ConnectionFactory factory);

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = String.valueOf(currentPage);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isSupportPage() {
        return false;
    }
}
