package factory;

/**
 * Options handed to a PlayerFactory with each player it creates (none are read yet).
 */
public class PlayerConfig {
}
