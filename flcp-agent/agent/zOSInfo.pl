#!/usr/bin/perl
# The zOSInfo discovery agent (see zOSInfo.agnt): for the chassis at the address given, reads the
# z/OS system, sysplex and TCP/IP procedure names (ibmMvsSystemName, ibmMvsSysplexName,
# ibmMvsTcpipProcname, instance 1) over SNMP with snmpget and prints them as ExtraInfo fields.
# Usage: zOSInfo.pl address [community]
use strict;
my ($address, $community) = @ARGV;
die "usage: zOSInfo.pl address [community]\n" unless $address;
$community ||= 'public';
my %fields = (m_mvsSystemName => '1.3.6.1.4.1.2.6.19.2.2.2.40.1',
              m_mvsSysplexName => '1.3.6.1.4.1.2.6.19.2.2.2.41.1',
              m_mvsTcpipProcname => '1.3.6.1.4.1.2.6.19.2.2.2.11.1');
foreach my $field (sort keys %fields) {
    my $value = `snmpget -v2c -c $community -Oqv $address $fields{$field} 2>/dev/null`;
    chomp $value;
    $value =~ s/^"(.*)"$/$1/;
    print "ExtraInfo->$field=$value\n" if $value ne '' && $value !~ /^No Such/;
}
