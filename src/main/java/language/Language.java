package language;

import java.util.Arrays;
import java.util.List;

/**
 * Languages with the code aliases that identify them.
 */

public enum Language {

  BENGALI("beng", "bng2");

  private final List<String> aliases;

  /**
   * Associates the given code aliases with the language.
   *
   * @param aliases codes identifying the language
   */

  Language(String... aliases) {
    // Fixed-size list backed by the varargs array. Adding or removing aliases throws.
    this.aliases = Arrays.asList(aliases);
  }
}
