package acquire.base.utils.card;

/**
 * The parts of a card's track 2 data (see {@link Track2Utils}); the optional ones may be null.
 */
public class Track2 {
    private final String cardNumber;
    private final String expiryDate;
    private final String serviceCode;
    private final String discretionaryData;

    public Track2(String cardNumber, String expiryDate, String serviceCode, String discretionaryData) {
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.serviceCode = serviceCode;
        this.discretionaryData = discretionaryData;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * @return YYMM
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getDiscretionaryData() {
        return discretionaryData;
    }
}
