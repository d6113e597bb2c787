// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.aqap.common.model;

/**
 * A bank account that a request names.
 */
public class BankAcnt {

    private String accNo;

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

}
