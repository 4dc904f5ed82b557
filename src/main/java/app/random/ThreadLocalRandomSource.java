/*
 * Supplies the calling thread's ThreadLocalRandom as the Random that a() returns for a_2.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import ua.a_2;

public final class ThreadLocalRandomSource extends a_2 {
	@Override
    public final Random a() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
