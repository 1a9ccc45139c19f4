package billing;

import java.util.ArrayList;
import java.util.List;

/** The billing set-up: the product ids on sale (none until the store answers; unpaid here). */
public final class BillingConfig {
    public static final List<String> products = new ArrayList<>();
}
