package util;

import java.util.Random;

/**
 * The app's source of random draws for quests, coin reverses and badges.
 */
public class RandomGenerator extends Random {
}
