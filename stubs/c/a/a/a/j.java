package c.a.a.a;

import java.util.List;

/**
 * Stand-in for the billing library's purchases listener; the list holds Purchase records.
 */
public interface j {
    void a(g result, List purchases);
}
