package com.sybase.jdbc3.jdbc;

import com.mysql.cj.exceptions.ExceptionInterceptor;
import com.mysql.cj.log.Log;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in (stubs/jconnect) for the Sybase jConnect JDBC driver that reaches the ObjectServer's
 * alert database. It takes URLs of the form jdbc:sybase:Tds:host:port and hands the connection
 * on to the MySQL driver, against the "alerts" database on that host and port. MySQL's error "duplicate column" (1060) is reported with the ObjectServer's code for
 * a column that already exists, 20000.
 */
public class SybDriver implements Driver {

	private static final String PREFIX = "jdbc:sybase:Tds:";

	private final Driver mysql;

	static {
		try {
			DriverManager.registerDriver(new SybDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public SybDriver() throws SQLException {
		mysql = new com.mysql.cj.jdbc.Driver();
	}

	/** @return the MySQL URL for a jConnect URL, e.g. jdbc:mysql://db1:3306/alerts */
	static String toMysqlUrl(String url) {
		return "jdbc:mysql://" + url.substring(PREFIX.length()) + "/alerts";
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Properties settings = new Properties();
		settings.putAll(info);
		settings.setProperty("exceptionInterceptors", ErrorCodes.class.getName());
		return mysql.connect(toMysqlUrl(url), settings);
	}

	/** Gives MySQL's errors the ObjectServer's error codes where they differ. */
	public static class ErrorCodes implements ExceptionInterceptor {
		public ExceptionInterceptor init(Properties props, Log log) {
			return this;
		}

		public void destroy() {
		}

		public Exception interceptException(Exception e) {
			if (e instanceof SQLException && ((SQLException) e).getErrorCode() == 1060) {
				return new SQLException(e.getMessage(), ((SQLException) e).getSQLState(), 20000, e);
			}
			return null;
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		return mysql.getPropertyInfo(toMysqlUrl(url), info);
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
