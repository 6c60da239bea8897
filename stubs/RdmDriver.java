import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.Properties;
import java.util.logging.Logger;

//	RdmDriver - stand-in for the Raima RDM JDBC driver, which no registry serves: it hands
//	each statement on to an embedded H2 file database, mapping CREATE/DROP DATABASE onto schemas.

public class RdmDriver implements Driver {
	static final String PREFIX = "jdbc:raima:rdm://";

	static {
		try {
			DriverManager.registerDriver(new RdmDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		return (Connection) wrap(DriverManager.getConnection("jdbc:h2:./" + url.substring(PREFIX.length())), Connection.class);
	}

	// Passes each call on to target, mapping Raima's database DDL and handing back H2's own SQLException.
	private static Object wrap(Object target, Class<?> type) {
		return Proxy.newProxyInstance(RdmDriver.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (method.getName().startsWith("execute"))
				args[0] = ((String) args[0])
					.replaceFirst("(?i)^CREATE DATABASE (\\w+)$", "CREATE SCHEMA $1; SET SCHEMA $1")
					.replaceFirst("(?i)^DROP DATABASE (\\w+)$", "DROP SCHEMA $1 CASCADE");
			try {
				Object result = method.invoke(target, args);
				return method.getReturnType() == Statement.class ? wrap(result, Statement.class) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	public boolean acceptsURL(String url) { return url.startsWith(PREFIX); }
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) { return new DriverPropertyInfo[0]; }
	public int getMajorVersion() { return 1; }
	public int getMinorVersion() { return 0; }
	public boolean jdbcCompliant() { return false; }
	public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}

// eof:	RdmDriver.java
