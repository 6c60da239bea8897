/*
 * Recreates an embedded database named SQL08 with one integer-keyed table, inserts ids 1 to 3 in
 * one transaction, then reads them back and prints each. main drives everything on one connection
 * with autocommit off, dropping and creating the database before any inserts. SQL errors are
 * printed rather than rethrown.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

//	SQL08 - inserts rows into a table

public class SQL08 {
	
	public static void main( String args[] ) throws SQLException {
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;

		try {
			// Connect to the embedded Raima database
			con = DriverManager.getConnection("jdbc:raima:rdm://local");

			// Prevent automatic transactions
			con.setAutoCommit( false );

			// Create the database objects
			CreateDatabases(con);
		
			stmt = con.createStatement();

			int i;
			// Builds statements such as INSERT INTO Table1 VALUES 1 for i = 1, 2 and 3, and none
			// are committed until the commit below.
			for (i=1; i<4; i++) {
				stmt.executeUpdate("INSERT INTO Table1 VALUES "+ i);
			}
			con.commit();
			
			rs = stmt.executeQuery("SELECT id FROM Table1");
			
			while (rs.next()) {
				System.out.println(rs.getInt(1));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (rs != null)
				rs.close();
		
			if (stmt != null)
				stmt.close();
		
			if (con != null)
				con.close();
		}
		
	}	// end main

	private static void CreateDatabases(Connection con) {
		// the create DDL
	    String Table1 = "CREATE TABLE " +
	                      "Table1 (id INTEGER PRIMARY KEY)";
	
		// drop/create database SQL08
		DropDatabase(con, "SQL08");
		CreateThisDatabase(con, "SQL08", Table1);
	}

	private static void CreateThisDatabase(
		Connection con,
		String database,
		String sql)
	{
		Statement stmt = null;
	
		try {
	        stmt = con.createStatement();
		    stmt.execute("CREATE DATABASE " + database);
	// Second, create tables and so forth...
		    stmt.execute(sql);
		    // The commit is needed because main turned autocommit off before calling here.
		    con.commit();
		} catch( SQLException e ) {
			e.printStackTrace();
		} finally {
			try { if (stmt != null) stmt.close(); } catch( SQLException e ) {}
		}
	}

	private static void DropDatabase(Connection con, String db) {
		Statement stmt = null;
		
		try {
			stmt = con.createStatement();
			// A failure here, such as on a first run when the database does not yet exist, is
			// swallowed so creation can still go ahead.
			stmt.executeUpdate("DROP DATABASE " + db);
		} catch( SQLException e ) {
		} finally {
			try { if (stmt != null) stmt.close(); } catch( SQLException e ) {}
		}
	}
} // end class

// eof:	SQL08.java
