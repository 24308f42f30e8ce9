package remote;

import convert.Converter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Groups registered remote model converters by their model class.
 *
 */
public class ModelRegistry {

  /* Converters of the registered remote models, keyed by model class. */
  private final Map converters;


  /**
   * Creates a new ModelRegistry according to provided entries.
   */

  public ModelRegistry(Set<Entry> entries) {
    super();
    converters = new HashMap();

    // A null set throws NullPointerException here. An empty set leaves the map empty.
    for(final Entry entry : entries) {
      // Entries sharing a model class overwrite each other, so the one the set yields last wins.
      // Set iteration order decides which converter stays registered.
      converters.put(entry.getModelClass(), entry.getConverter());
    }
  }


  public static class Entry {

    /*
     * Specific subtype of the {@link RemoteModel} and the converter
     * registered for it.
     */
    private final Class modelClass;
    private final Converter converter;

    /**
     * Creates new Entry associated with a converter.
     * @param modelClass Specific subtype of the {@link RemoteModel}.
     * @param converter The converter registered for `modelClass`.
     */

    public <RemoteT extends RemoteModel> Entry(Class<RemoteT> modelClass, Converter<Object> converter) {
      super();
      this.modelClass = modelClass;
      this.converter = converter;
    }

    /* Returns the converter. */
    final Converter getConverter() {
        return this.converter;
    }

    /* Returns the model class of the converter. */
    final Class getModelClass() {
        return this.modelClass;
    }
  }
}
