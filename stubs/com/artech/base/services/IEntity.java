// Stand-in for the client runtime's (not available) entity: a named set of properties.
package com.artech.base.services;

public interface IEntity extends IPropertiesObject
{
}
