/*
 * Turns a MapperInput into a PropertyDescriptor through its single map method.
 */
package app.mapper;

import app.input.MapperInput;

import app.descriptor.PropertyDescriptor;

public interface Mapper {
    public PropertyDescriptor map(MapperInput data);
}
