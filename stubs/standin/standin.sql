-- The stand-in database (standin.Database): users, roles and customers with their probes.
CREATE TABLE Roles (name VARCHAR(64) PRIMARY KEY, custom BOOLEAN NOT NULL);
CREATE TABLE Users (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL UNIQUE, user_type VARCHAR(32) NOT NULL,
    authorized BOOLEAN NOT NULL, demo BOOLEAN NOT NULL, all_modules BOOLEAN NOT NULL);
CREATE TABLE UserRoles (user_id BIGINT NOT NULL REFERENCES Users(id), position INT NOT NULL,
    role VARCHAR(64) NOT NULL REFERENCES Roles(name));
CREATE TABLE UserPermissions (user_id BIGINT NOT NULL REFERENCES Users(id), permission VARCHAR(64) NOT NULL);
CREATE TABLE Customers (id BIGINT PRIMARY KEY, name VARCHAR(64) NOT NULL, enabled BOOLEAN NOT NULL);
CREATE TABLE Probes (id BIGINT PRIMARY KEY, customer_id BIGINT NOT NULL REFERENCES Customers(id),
    name VARCHAR(64) NOT NULL, enabled BOOLEAN NOT NULL);

INSERT INTO Roles VALUES ('Administrator', FALSE), ('Operator', FALSE), ('Auditor', TRUE);

-- One user for each case of the page's gate; only admin (and customer, outside MSP central) get the form.
INSERT INTO Users VALUES
    (1, 'admin', 'Provider', TRUE, FALSE, TRUE),
    (2, 'unauthorized', 'Provider', FALSE, FALSE, TRUE),
    (3, 'operator', 'Provider', TRUE, FALSE, TRUE),
    (4, 'restricted', 'Provider', TRUE, FALSE, TRUE),
    (5, 'limited', 'Provider', TRUE, FALSE, FALSE),
    (6, 'demo', 'Provider', TRUE, TRUE, TRUE),
    (7, 'customer', 'Customer', TRUE, FALSE, TRUE);
INSERT INTO UserRoles VALUES
    (1, 1, 'Administrator'), (2, 1, 'Administrator'), (3, 1, 'Operator'), (3, 2, 'Administrator'),
    (4, 1, 'Administrator'), (5, 1, 'Administrator'), (6, 1, 'Administrator'), (7, 1, 'Administrator');
INSERT INTO UserPermissions VALUES (4, 'ReadOnlyAccess');

INSERT INTO Customers VALUES (1, 'Acme', TRUE), (2, 'Globex', TRUE), (3, 'Initech', FALSE);
INSERT INTO Probes VALUES
    (11, 1, 'Acme London', TRUE), (12, 1, 'Acme Paris', FALSE), (13, 1, 'Acme Berlin', TRUE),
    (21, 2, 'Globex Austin', TRUE), (31, 3, 'Initech Dallas', TRUE);
