/*
 * Declares fourteen abstract operations, each keyed by a QuerySpec or a wa.f_2 query except k,
 * which takes only a long, and h, which takes a Callable and returns an Object.
 */
package ya;

import app.database.QuerySpec;

import eb.t_2;

import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Methods take either app.database.QuerySpec or wa.f_2 queries. These are distinct types and not
 * interchangeable.
 */
public interface a_2 {
    void a(QuerySpec query, HashSet keysToAdd, HashSet keysToRemove);

    void b(QuerySpec query);

    x3.a_2 c(QuerySpec query);

    void d(wa.f_2 query, wa.a_2 overwrite);

    /**
     * e takes the timestamp first and the query last, unlike g, which takes the query first and
     * the timestamp last.
     */
    void e(long timestamp, wa.a_2 overwrite, wa.f_2 query);

    void f(QuerySpec query);

    void g(wa.f_2 query, t_2 data, long timestamp);

    Object h(Callable work);

    void i(wa.f_2 query, t_2 data);

    void j(QuerySpec query, t_2 data);

    void k(long cutoff);

    void l(wa.f_2 query, wa.a_2 overwrite);

    void m(QuerySpec query);

    void n(QuerySpec query, HashSet keys);
}
