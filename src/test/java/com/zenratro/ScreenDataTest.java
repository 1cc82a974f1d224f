/*
 * Calls the screens' data procedures through IGxProcedure, as the client runtime does, and reads
 * what each one puts under Gx_Output. The session is cleared before each test so that state kept
 * there by another test does not carry over.
 */
package com.zenratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;

import org.junit.Before;
import org.junit.Test;

/** Jobs 5 to 7: the screens' data, called as the client runtime calls it. */
public class ScreenDataTest
{
	@Before
	public void newSession()
	{
		AndroidContext.ApplicationContext.getAndroidSession().values.clear();
	}

	private static AndroidContext.Entity output(IGxProcedure procedure, String... nameValues)
	{
		IPropertiesObject properties = AndroidContext.ApplicationContext.createEntity("", "test", null);
		for (int i = 0; i < nameValues.length; i += 2)
			properties.setProperty(nameValues[i], nameValues[i + 1]);
		assertTrue(procedure.execute(properties));
		// The output is an entity stored as a property of the parameters; the casts hold because
		// createEntity returns Entity objects.
		return (AndroidContext.Entity) ((AndroidContext.Entity) properties).properties.get("Gx_Output");
	}

	@Test
	public void pinScreenAsksForFocusOnlyOnTheFirstCallPerGxid()
	{
		// The first call for a gxid asks for focus on &Pin1, a repeat with the same gxid gives an
		// empty list, and a new gxid asks again.
		AndroidContext.Entity first = output(new pedirpin_level_detail(-1), "gxid", "7", "PinRet", "");
		assertEquals("PedirPin_Level_Detail", first.name);
		assertEquals("", first.optStringProperty("Pin1"));
		assertEquals("", first.optStringProperty("Pin4"));
		assertEquals("[ [\"&Pin1\",\"Setfocus\",\"True\"] ]", first.optStringProperty("Gxdynprop"));
		assertEquals("[  ]", output(new pedirpin_level_detail(-1), "gxid", "7", "PinRet", "").optStringProperty("Gxdynprop"));
		assertEquals("[ [\"&Pin1\",\"Setfocus\",\"True\"] ]", output(new pedirpin_level_detail(-1), "gxid", "8", "PinRet", "").optStringProperty("Gxdynprop"));
	}

	@Test
	public void configurationScreenGivesItsEntity()
	{
		AndroidContext.Entity entity = output(new configuracionmovil_level_detail(-1), "gxid", "1");
		assertEquals("ConfiguracionMovil_Level_Detail", entity.name);
		// An unset operator comes out as 0, written as text.
		assertEquals("0", entity.optStringProperty("Operario"));
	}

	@Test
	public void configurationDataServiceRunsThroughTheRuntimeInterface()
	{
		IGxProcedure service = new sdsvc_configuracionmovil_level_detail(-1);
		// Only success is checked here, and the service is reached only through the interface
		// type.
		assertTrue(service.execute(AndroidContext.ApplicationContext.createEntity("", "test", null)));
	}
}
