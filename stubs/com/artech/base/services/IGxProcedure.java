// Stand-in for the client runtime's (not available) entry point through which it calls a procedure.
package com.artech.base.services;

public interface IGxProcedure
{
	boolean execute(IPropertiesObject parameters);
}
