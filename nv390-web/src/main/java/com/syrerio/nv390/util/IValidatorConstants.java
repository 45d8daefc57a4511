/*
 * Shared constants for input validation: character sets for allowed-character checks, and minimum,
 * maximum and default values for name lengths, network address parts, ports, and packet and
 * connection trace settings. Classes implement this interface to use the names unqualified, as
 * OperatorIdValidator does with the operator ID length bounds and NATL_CHARS.
 */
package com.syrerio.nv390.util;

public interface IValidatorConstants {

	public static final String WILDCARD = "*";

	/**
	 * Characters accepted beside letters and digits; OperatorIdValidator passes any character
	 * found in this string.
	 */
	public static final String NATL_CHARS = "@#$";
	public static final String QUERYSTRING_CHARS = "&?=";

	public static final String NUMERIC = "0123456789";
	public static final String ALPHA_LOWER = "abcdefghijklmnopqrstuvwxyz";
	public static final String ALPHA_UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public static final String DEFAULT_TIME_RANGE = "(*,*)";
	public static final String DEFAULT_SINGLE_ASTERISK = "*";

	/**
	 * Operator ID length bounds, checked after trimming, so an ID of 1 to 8 characters passes the
	 * length test.
	 */
	public static final int MIN_OPID_LENGTH = 1;
	public static final int MAX_OPID_LENGTH = 8;

	public static final int MIN_DOMAIN_LENGTH = 1;
	public static final int MAX_DOMAIN_LENGTH = 5;

	public static final int MIN_APPL_NAME_LENGTH = 1;
	public static final int MAX_APPL_NAME_LENGTH = 8;
	public static final int MAX_LU_NAME_LENGTH = 8;

	public static final int MIN_INTERFACENAME_LENGTH = 1;
	public static final int MAX_INTERFACENAME_LENGTH = 16;

	/**
	 * Port bounds span the full unsigned 16-bit range.
	 */
	public static final int MIN_PORT_NUMBER = 0;
	public static final int MAX_PORT_NUMBER = 65535;

	/**
	 * Bounds for one dotted-decimal IPv4 part, an 8-bit octet; the IPv6 pair below covers one
	 * 16-bit group.
	 */
	public static final int MIN_IPV4_ADDR_PART = 0;
	public static final int MAX_IPV4_ADDR_PART = 255;
	
	public static final int MIN_IPV6_ADDR_PART = 0;
	public static final int MAX_IPV6_ADDR_PART = 65535;

	// Packet and Connection Trace attributes

	public static final int MIN_PACKET_LENGTH = 144;
	public static final int MAX_PACKET_LENGTH = 65535;
	public static final int DEFAULT_PACKET_LENGTH = 65535;

	/**
	 * Packet and connection counts accept negative values down to -1000 and their defaults are
	 * negative, while the not-configured connection variant runs 0 to 1000 with default 10.
	 */
	public static final int MIN_NUM_PACKETS = -1000;
	public static final int MAX_NUM_PACKETS = 1000;
	public static final int DEFAULT_NUM_PACKETS = -10;
	public static final int MIN_NUM_CONNECTIONS = -1000;

	public static final int MIN_NUM_CONNECTIONS_TCPCONN_NOTCONFIGURED = 0;
	public static final int MAX_NUM_CONNECTIONS = 1000;
	public static final int DEFAULT_NUM_CONNECTIONS_TCPCONN_NOTCONFIGURED = 10;
	public static final int DEFAULT_NUM_CONNECTIONS = -10;

	public static final int MIN_REASSEM_SIZE = 576; // size of least MTU
	public static final int MAX_REASSEM_SIZE = 65535;
	public static final int DEFAULT_REASSEM_SIZE = 65535;

	public static final int MIN_DUMP_SIZE = 0;
	public static final int MAX_DUMP_SIZE = 65535;
	public static final int DEFAULT_DUMP_SIZE = 65535;

	public static final int MIN_STREAM_SIZE = 16;
	public static final int MAX_STREAM_SIZE = 512;
	public static final int DEFAULT_STREAM_SIZE = 128;

	public static final int MIN_CLEANUP_SIZE = 100;
	public static final int MAX_CLEANUP_SIZE = 1000000;
	public static final int DEFAULT_CLEANUP_SIZE = 500;

	public static final int MIN_LINEWIDTH_SIZE = 80;
	public static final int MAX_LINEWIDTH_SIZE = 250;
	public static final int DEFAULT_LINEWIDTH_SIZE = 250;

}
