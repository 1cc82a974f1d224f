/*
 * Runs the offline database procedures against a SQLite file in a temporary folder. Before each
 * test the reorganization creates the tables in the gx.database file, the work is committed, and
 * the shared session values are cleared, because the session lives as long as the program. After
 * each test the connection is closed. Procedures are called through their runtime entry point with
 * name and value pairs and must report success.
 */
package com.zenratro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IPropertiesObject;
import com.genexus.db.DBConnectionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Jobs 1 to 4: the offline database, created as the host does on a new file. */
public class OfflineDatabaseTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void createDatabase() throws Exception
	{
		System.setProperty("gx.database", new File(folder.getRoot(), "offline.db").getPath());
		new garajergofflinedatabase_reorg(-1).execute();
		DBConnectionManager.getConnection("DEFAULT").commit();
		AndroidContext.ApplicationContext.getAndroidSession().values.clear();
	}

	@After
	public void closeDatabase() throws Exception
	{
		DBConnectionManager.close();
	}

	private static IPropertiesObject call(com.artech.base.services.IGxProcedure procedure, String... nameValues)
	{
		// The arguments alternate between name and value, so an odd count fails at nameValues[i +
		// 1].
		IPropertiesObject properties = AndroidContext.ApplicationContext.createEntity("", "test", null);
		for (int i = 0; i < nameValues.length; i += 2)
			properties.setProperty(nameValues[i], nameValues[i + 1]);
		assertTrue(procedure.execute(properties));
		return properties;
	}

	@Test
	public void reorganizationCreatesBothTablesWithItsMessages() throws Exception
	{
		// offline.db is closed before gx.database points at new.db, so the reorganization below
		// runs on an empty file.
		DBConnectionManager.close();
		System.setProperty("gx.database", new File(folder.getRoot(), "new.db").getPath());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// addMsg prints each message to System.out, so the output is captured here and restored in
		// finally even if the reorganization throws.
		System.setOut(new PrintStream(printed, true));
		try
		{
			new garajergofflinedatabase_reorg(-1).execute();
		}
		finally
		{
			System.setOut(out);
		}
		// Line breaks of any kind become |, which checks the order: each table comes before its
		// index, and Operario comes before MovConfiguracion.
		assertEquals("Creating table Operario|Creating index IOPERARIO|Creating table MovConfiguracion|Creating index IMOVCONFIGURACION",
			printed.toString().trim().replaceAll("\\R", "|"));
		Connection connection = DBConnectionManager.getConnection("DEFAULT");
		// sqlite_master lists the schema, and sorting by name puts MovConfiguracion first.
		ResultSet tables = connection.createStatement().executeQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('Operario', 'MovConfiguracion') ORDER BY name");
		assertTrue(tables.next());
		assertEquals("MovConfiguracion", tables.getString(1));
		assertTrue(tables.next());
		assertEquals("Operario", tables.getString(1));
	}

	@Test
	public void savedConfigurationIsInsertedThenUpdatedAndReadBack() throws Exception
	{
		// Reading from an empty table gives operator 0.
		assertEquals("0", call(new leerconfiguracionmovil(-1)).optStringProperty("Operario"));
		IPropertiesObject saved = call(new grabarconfiguracionmovil(-1), "Usuario", "ana", "Operario", "42");
		assertEquals("ana", saved.optStringProperty("Usuario"));
		// Closing the connection between the save and the read shows that the row was committed
		// and not only held by the open connection.
		DBConnectionManager.close();
		assertEquals("42", call(new leerconfiguracionmovil(-1)).optStringProperty("Operario"));
		call(new grabarconfiguracionmovil(-1), "Usuario", "ana", "Operario", "7");
		assertEquals("7", call(new leerconfiguracionmovil(-1)).optStringProperty("Operario"));
		ResultSet rows = DBConnectionManager.getConnection("DEFAULT").createStatement().executeQuery("SELECT COUNT(*) FROM MovConfiguracion");
		// Saving again for the same user updates the row instead of adding a new one, so the count
		// stays at 1.
		assertEquals(1, rows.getInt(1));
	}

	@Test
	public void executeUdpSavesOperatorZeroAndKeepsTheUser()
	{
		String[] usuario = {"ana"};
		// The user is passed in an array so the procedure could write back to it; it comes back
		// unchanged, and with no operator given, 0 is saved and then read.
		assertEquals(0, new grabarconfiguracionmovil(-1).executeUdp(usuario));
		assertArrayEquals(new String[] {"ana"}, usuario);
		assertEquals(0, new leerconfiguracionmovil(-1).executeUdp());
	}

	@Test
	public void auditNamesTheOperatorFound() throws Exception
	{
		// The row is inserted straight into the table so that the audit can look up operator 5 by
		// code.
		DBConnectionManager.getConnection("DEFAULT").createStatement().execute("INSERT INTO Operario (OperarioCodigo, OperarioNombre, OperarioPin) VALUES (5, 'Beto', '1111')");
		call(new auditareventos(-1), "Evento", "Login", "OperarioCodigo", "5", "Usuario", "ana");
		AndroidContext.Session session = AndroidContext.ApplicationContext.getAndroidSession();
		// The audit leaves the event, the operator's name and the given user in the session as
		// Accion, Agente and Usuario.
		assertEquals("Login", session.getValue("Accion"));
		assertEquals("Beto", session.getValue("Agente"));
		assertEquals("ana", session.getValue("Usuario"));
	}

	@Test
	public void auditOfAnUnknownOperatorWithoutUserFallsBack()
	{
		// Code 99 has no row, so Agente falls back to "Agente web", and the empty user is replaced
		// by the user the program runs as.
		call(new auditareventos(-1), "Evento", "Salida", "OperarioCodigo", "99", "Usuario", "");
		AndroidContext.Session session = AndroidContext.ApplicationContext.getAndroidSession();
		assertEquals("Agente web", session.getValue("Agente"));
		assertEquals(System.getProperty("user.name"), session.getValue("Usuario"));
	}
}
