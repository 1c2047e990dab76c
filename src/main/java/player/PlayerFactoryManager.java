package player;

import factory.PlayerFactory;

/**
 * Holds the factory the app makes its player backends with (set at start-up).
 */
public class PlayerFactoryManager {
    private static final PlayerFactoryManager INSTANCE = new PlayerFactoryManager();

    private PlayerFactory factory;

    public static PlayerFactoryManager getInstance() {
        return INSTANCE;
    }

    public void setFactory(PlayerFactory factory) {
        this.factory = factory;
    }
}
