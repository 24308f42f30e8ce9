package app.resources5;

/**
 * R.anim ids of the page transitions used by BaseActivity and PageNavigator.
 */
public final class AnimIds {

  public static final int enter_from_left = id.branero.mila.R.anim.enter_from_left;

  public static final int enter_from_right = id.branero.mila.R.anim.enter_from_right;

  public static final int exit_to_left = id.branero.mila.R.anim.exit_to_left;

  public static final int exit_to_right = id.branero.mila.R.anim.exit_to_right;
}
