-- Tables of the module engine: plain SQL for H2 and MariaDB.
create table module (id varchar(64) primary key, code varchar(64), name varchar(255), menuid varchar(64),
	siteid varchar(64), createuser varchar(64), createdate timestamp);
create table form (id varchar(64) primary key, moduleid varchar(64) references module (id) on delete cascade,
	code varchar(64), name varchar(255), processdefkey varchar(128), parentid varchar(64), enabled boolean,
	siteid varchar(64), createuser varchar(64), createdate timestamp);
create table form_field (id varchar(64) primary key, formid varchar(64) references form (id) on delete cascade,
	code varchar(64), name varchar(255), fieldtype varchar(64), fieldtab varchar(64), inlist boolean, sort int);
create table form_field_attr (id varchar(64) primary key,
	fieldid varchar(64) references form_field (id) on delete cascade, code varchar(64), attrvalue varchar(1024));
create table form_list_button (id varchar(64) primary key, moduleid varchar(64) references module (id) on delete cascade,
	code varchar(64), name varchar(255), delflag char(1) default 'N', modifyuser varchar(64), modifydate timestamp);
create table module_data (businessid varchar(64) primary key, businesstype varchar(64), businessno varchar(128),
	wfengine varchar(64), siteid varchar(64), deptid varchar(64), createuser varchar(64), createdate timestamp,
	modifyuser varchar(64), modifydate timestamp, processinstid varchar(64), wfstatus varchar(64),
	delflag char(1) default 'N');
create table form_data (id varchar(64), moduleid varchar(64), moduledataid varchar(64), siteid varchar(64),
	formcode varchar(64), fieldcode varchar(64), fieldvalue varchar(4000), primary key (id, fieldcode));
create table wf_node_conf (id varchar(64) primary key, modulecode varchar(64), processdefkey varchar(128),
	nodedefkey varchar(128), nodename varchar(255), siteid varchar(64), createuser varchar(64), createdate timestamp);
create table wf_node_approver (id varchar(64) primary key,
	nodeconfid varchar(64) references wf_node_conf (id) on delete cascade, approvertype varchar(64), approvervalue varchar(1024));
create table wf_node_button (id varchar(64) primary key,
	nodeconfid varchar(64) references wf_node_conf (id) on delete cascade, code varchar(64), name varchar(255));
create table wf_node_field (id varchar(64) primary key,
	nodeconfid varchar(64) references wf_node_conf (id) on delete cascade, fieldcode varchar(64), editable boolean);
create table wf_node_form (id varchar(64) primary key,
	nodeconfid varchar(64) references wf_node_conf (id) on delete cascade, formcode varchar(64));
create table wf_node_variable (id varchar(64) primary key,
	nodeconfid varchar(64) references wf_node_conf (id) on delete cascade, name varchar(255), express varchar(1024));
