/*
 * Base for remote model definitions. Equality, hash code and text form all use the same three
 * fields: model name, base model and model type.
 */
package remote;

import java.util.EnumMap;
import java.util.Map;

import basemodel.BaseModel;

import modeltype.ModelType;

import text.ToStringHelper;
import text.ToStringHelpers;

import util.ObjectUtils;

/** Abstract base class for definitions of remote models. */
public abstract class RemoteModel {
  private String modelName;
  private BaseModel baseModel;
  private ModelType modelType;
  /**
   * EnumMap needs an enum key type, so BaseModel is an enum. Both maps are static, so every
   * instance and subclass shares one copy, and the public typeMap can be changed from any class.
   */
  private static final Map typeRegistry = new EnumMap(BaseModel.class);
  public static final Map typeMap = new EnumMap(BaseModel.class);

  @Override
  public boolean equals(Object other) {
      if (this == other) {
          return true;
      }
      // Uses instanceof rather than getClass, so instances of two different subclasses are equal
      // when all three fields match; a null argument fails this test and returns false.
      if (!(other instanceof RemoteModel)) {
          return false;
      }
      RemoteModel model = (RemoteModel) other;
      return ObjectUtils.equal(this.modelName, model.modelName)
              && ObjectUtils.equal(this.baseModel, model.baseModel)
              && ObjectUtils.equal(this.modelType, model.modelType);
  }

  @Override
  public int hashCode() {
      return ObjectUtils.hash(this.modelName, this.baseModel, this.modelType);
  }

  @Override
  public String toString() {
      ToStringHelper helper = ToStringHelpers.of("RemoteModel");
      helper.add("modelName", this.modelName);
      helper.add("baseModel", this.baseModel);
      helper.add("modelType", this.modelType);
      return helper.toString();
  }
}
