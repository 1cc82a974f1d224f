// Stand-in for the runtime's (not available) base class of the generated data store helpers.
package com.genexus.db;

public abstract class DataStoreHelperBase
{
}
